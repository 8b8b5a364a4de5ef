package com.fenrofen.base.entity.app_bean;

import java.util.List;

/**
 * The breeds whose names start with one letter, for the indexed breed list.
 */
public class BreedGroup {
    private String firstLetter;
    private List<BreedInfo> breeds;

    public BreedGroup(String firstLetter, List<BreedInfo> breeds) {
        this.firstLetter = firstLetter;
        this.breeds = breeds;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public List<BreedInfo> getBreeds() {
        return breeds;
    }
}
