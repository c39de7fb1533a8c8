// Stand-in for PictureSelector's LocalMedia: one picked file, its path on disk and its MIME type.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path, pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() { return path; }

    public String getPictureType() { return pictureType; }
}
