// Stands in for the Facebook SDK's com.facebook.GraphResponse (facebook-core), only the members called.
package com.facebook;

public class GraphResponse {
}
