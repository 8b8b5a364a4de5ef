// Stand-in for the TakePhoto library (com.jph.takephoto, not served by the registry): the system camera
// and gallery through startActivityForResult, results handed to the TakeResultListener.
package com.jph.takephoto.model;

import java.io.Serializable;

/** One picture (or video with its first frame) by file path; an empty path is the "add" cell of lists. */
public class TImage implements Serializable {
    private final String path;
    private final String firstFramePath;

    private TImage(String path, String firstFramePath) {
        this.path = path;
        this.firstFramePath = firstFramePath;
    }

    public static TImage of(String path) {
        return new TImage(path, null);
    }

    public static TImage of(String path, String firstFramePath) {
        return new TImage(path, firstFramePath);
    }

    public String getPath() {
        return path;
    }

    public String getFirstFramePath() {
        return firstFramePath;
    }
}
