package com.norneTec.ksdjmodel;

/** Reply of the door-station snapshot request: snapshot is the picture's URL. */
public class TakePhotoBean {
    private String snapshot;

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }
}
