/*
 * Small working replacement for TakePhoto's TResult (the photo picker is not served by any
 * registry): the result of one pick.
 */
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
