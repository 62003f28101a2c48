package com.torlanix.data.model.salepage;

/** One shipping option of a sale page, as the server names it. */
public class SalePageShippingType {
    public int Id;
    public String DisplayString;
}
