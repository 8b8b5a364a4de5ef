package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.PetBreed;

/** A row of the breed list: the breed it shows. */
public class BreedInfo {
    private PetBreed petBreed;

    public BreedInfo(PetBreed petBreed) {
        this.petBreed = petBreed;
    }

    public PetBreed getPetBreed() {
        return petBreed;
    }

    public String getBreedName() {
        return petBreed == null ? null : petBreed.name;
    }
}
