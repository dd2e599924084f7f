// Stand-in for the com.zhihu.matisse image picker library, written for this app from its callers
// (ChooseImg): where a photo taken from the picker would be stored.
package com.zhihu.matisse.internal.entity;

/**
 * Whether a captured photo goes to shared storage, and the FileProvider authority that shares it.
 * The system picker the stand-in opens has no camera entry, so this is only carried.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
