package config;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import shopmodel.ContentType;
import shopmodel.CurrencyInfo;

/**
 * Shop settings as the screens read them; Helper and instance are the same shared object.
 */
public class ContentTypeLabels {

    public static final ContentTypeLabels Helper = new ContentTypeLabels();
    public static final ContentTypeLabels instance = Helper;

    protected ContentTypeLabels() {
    }

    public int getShopId() {
        return NyConfigV2.getShopId();
    }

    private ShopSetting shopSetting = new ShopSetting();
    private final Map<ContentType, String> labels = new EnumMap<>(ContentType.class);
    private int shopInfoVersion = 1;
    private String refereeName = "";
    private final Map<String, CurrencyInfo> currencyMap = new LinkedHashMap<>();

    public ShopSetting getShopSetting() {
        return shopSetting;
    }

    public void setShopSetting(ShopSetting shopSetting) {
        this.shopSetting = shopSetting;
    }

    /** The shop's name for the content type, or the type's own name when the shop set none. */
    public String getLabel(ContentType type) {
        String label = labels.get(type);
        return label == null || label.isEmpty() ? type.name() : label;
    }

    public void setLabel(ContentType type, String label) {
        labels.put(type, label);
    }

    public int getShopInfoVersion() {
        return shopInfoVersion;
    }

    public void setShopInfoVersion(int shopInfoVersion) {
        this.shopInfoVersion = shopInfoVersion;
    }

    /** Never null; blank when the shop gave the referee role no name of its own. */
    public String getRefereeName() {
        return refereeName;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName == null ? "" : refereeName;
    }

    /** The shop's currencies by code, in the order the shop lists them. */
    public Map<String, CurrencyInfo> getCurrencyMap() {
        return Collections.unmodifiableMap(currencyMap);
    }

    public void setCurrencyMap(Map<String, CurrencyInfo> currencies) {
        currencyMap.clear();
        currencyMap.putAll(currencies);
    }

    private String sku = "";
    private final Map<payment.PaymentMethod, payment.PaymentConfig> paymentConfigs =
            new EnumMap<>(payment.PaymentMethod.class);

    /** Shops on shop-info version 2 or later use the new home screen. */
    public boolean isNewVersion() {
        return shopInfoVersion >= 2;
    }

    /** The shop's referee-program code sent with referee bindings; blank when it has none. */
    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku == null ? "" : sku;
    }

    /** The shop's settings for the payment method, or null when the shop does not offer it. */
    public payment.PaymentConfig findPaymentConfig(payment.PaymentMethod method) {
        return paymentConfigs.get(method);
    }

    public void setPaymentConfig(payment.PaymentConfig config) {
        paymentConfigs.put(config.getMethod(), config);
    }

    private boolean bffPersistedQueryEnabled = Boolean.getBoolean("torlanix.bffPersistedQuery");
    private boolean retailStoreEnabled;

    /** GraphQL queries go through the persisted-query client when set. */
    public boolean isBffPersistedQueryEnabled() {
        return bffPersistedQueryEnabled;
    }

    /** Whether the shop runs retail stores besides its online shop. */
    public boolean isRetailStoreEnabled() {
        return retailStoreEnabled;
    }

    public void setRetailStoreEnabled(boolean enabled) {
        retailStoreEnabled = enabled;
    }
}
