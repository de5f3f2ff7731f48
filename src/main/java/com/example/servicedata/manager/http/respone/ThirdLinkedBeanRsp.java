/*
 * Holds a boolean isExists, an int isDisableSkillUrl and a nested DisableSkillUrlBean of three URL
 * strings, each with a getter and setter. The int and the nested bean are separate fields, and
 * nothing here keeps them consistent with each other.
 */
package com.example.servicedata.manager.http.respone;

public class ThirdLinkedBeanRsp {
    private boolean isExists;
    private DisableSkillUrlBean disableSkillUrl;
    private int isDisableSkillUrl;

    /**
     * The getter is named isIsExists, so bean introspection sees the property as isExists;
     * renaming the method changes that property name.
     */
    public boolean isIsExists() {
        return isExists;
    }

    public void setIsExists(boolean isExists) {
        this.isExists = isExists;
    }

    public DisableSkillUrlBean getDisableSkillUrl() {
        return disableSkillUrl;
    }

    public void setDisableSkillUrl(DisableSkillUrlBean disableSkillUrl) {
        this.disableSkillUrl = disableSkillUrl;
    }

    public int getIsDisableSkillUrl() {
        return isDisableSkillUrl;
    }

    public void setIsDisableSkillUrl(int isDisableSkillUrl) {
        this.isDisableSkillUrl = isDisableSkillUrl;
    }

    /**
     * Static nested so it can be built on its own. Its three strings are independent, and any of
     * them may be null.
     */
    public static class DisableSkillUrlBean {
        private String alexaWeb;
        private String alexaAppAndroid;
        private String alexaAppIos;

        public String getAlexaWeb() {
            return alexaWeb;
        }

        public void setAlexaWeb(String alexaWeb) {
            this.alexaWeb = alexaWeb;
        }

        public String getAlexaAppAndroid() {
            return alexaAppAndroid;
        }

        public void setAlexaAppAndroid(String alexaAppAndroid) {
            this.alexaAppAndroid = alexaAppAndroid;
        }

        public String getAlexaAppIos() {
            return alexaAppIos;
        }

        public void setAlexaAppIos(String alexaAppIos) {
            this.alexaAppIos = alexaAppIos;
        }
    }
}
