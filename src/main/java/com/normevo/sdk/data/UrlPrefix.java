/*
 * Lombok-generated data holder for download, image and video URL prefixes.
 */
package com.normevo.sdk.data;

import lombok.Data;

@Data
public class UrlPrefix {
    public String downloadPrefix;

    public String imagePrefix;

    public String videoPrefix;
}
