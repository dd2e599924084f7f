// Stand-in for the com.zhihu.matisse image picker library, written for this app from its callers
// (ChooseImg): where a photo taken from the picker is stored.
package com.zhihu.matisse.internal.entity;

/**
 * Whether a captured photo goes to shared storage, and the FileProvider authority that shares it.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
