package com.evdatec.rajsamanpariksha.models;

/**
 * One slider page: the image to show and the link it opens.
 */
public class Slider {

    String slider_image;
    String slider_url;

    //Getters
    public String getImage() {
        return slider_image;
    }

    public String getUrl() {
        return slider_url;
    }
}
