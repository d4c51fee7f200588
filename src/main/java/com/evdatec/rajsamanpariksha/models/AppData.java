package com.evdatec.rajsamanpariksha.models;

import java.util.List;

/**
 * The app-data response; "sliders" is the JSON key.
 */
public class AppData {

    List<Slider> sliders;

    public List<Slider> getSliders() {
        return sliders;
    }
}
