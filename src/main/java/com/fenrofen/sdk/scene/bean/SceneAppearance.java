package com.fenrofen.sdk.scene.bean;

import java.util.List;

/** The looks a scene can take: colours (hex without '#') and background picture addresses. */
public class SceneAppearance {
    private List<String> coverColors;
    private List<String> coverPics;

    public List<String> getCoverColors() {
        return coverColors;
    }

    public List<String> getCoverPics() {
        return coverPics;
    }
}
