// Stands in for the Facebook SDK's com.facebook.internal.ImageResponse (facebook-core), only the members called.
package com.facebook.internal;

public class ImageResponse {
}
