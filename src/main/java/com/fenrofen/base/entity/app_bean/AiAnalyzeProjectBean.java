/*
 * Describes the AI analysis projects and their settings, as parsed by Gson. The outer bean holds
 * an enable flag, a package AI type and a nested ProjectsDTO. ProjectsDTO holds one string for
 * each project: person, car, pet and package. All values stay strings, and nothing here reads or
 * validates them.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class AiAnalyzeProjectBean {
    @SerializedName("projects")
    private ProjectsDTO projects;
    @SerializedName("enable")
    private String enable;
    @SerializedName("packageAiType")
    private String packageAiType;

    public ProjectsDTO getProjects() {
        return projects;
    }

    public void setProjects(ProjectsDTO projects) {
        this.projects = projects;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(String packageAiType) {
        this.packageAiType = packageAiType;
    }

    /**
     * Has only the four-argument constructor, so code that builds one directly must supply all
     * four values.
     */
    public static class ProjectsDTO {
        @SerializedName("person")
        private String person;
        @SerializedName("car")
        private String car;
        @SerializedName("pet")
        private String pet;
        /**
         * The JSON key packageAi maps to the Java field packageX. The accessors therefore use the
         * packageX name, not the JSON key.
         */
        @SerializedName("packageAi")
        private String packageX;

        public ProjectsDTO(String person, String car, String pet, String packageX) {
            this.person = person;
            this.car = car;
            this.pet = pet;
            this.packageX = packageX;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getPet() {
            return pet;
        }

        public void setPet(String pet) {
            this.pet = pet;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }
    }
}
