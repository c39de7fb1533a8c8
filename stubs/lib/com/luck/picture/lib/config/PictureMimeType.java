// Stand-in for PictureSelector's PictureMimeType: media kinds (1 image, 2 video, 3 audio) and the PNG suffix.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() { return 1; }

    /** The media kind of a MIME type such as "image/png". */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) return 2;
        if (pictureType != null && pictureType.startsWith("audio")) return 3;
        return 1;
    }
}
