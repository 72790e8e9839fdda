/*
 * Plain holder pairing a name with a map from string keys to lists of strings. The getter and
 * setter pass the same map reference, so changes made through either side are shared.
 */
package com.sollelia.mybean;

import java.util.HashMap;
import java.util.List;

public class Demo {
    public String name;
    public HashMap<String, List<String>> quote1 ;

    public Demo() {

    }
    public Demo(String name, HashMap<String, List<String>> quote1) {
        this.name = name;
        this.quote1 = quote1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HashMap<String, List<String>> getQuote1() {
        return quote1;
    }

    public void setQuote1(HashMap<String, List<String>> quote1) {
        this.quote1 = quote1;
    }
}
