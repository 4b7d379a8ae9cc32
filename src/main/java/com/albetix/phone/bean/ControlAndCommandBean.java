/*
 * Groups a guid, a remaining-time count and a list of ControlPerson entries, and stores and
 * returns each value as given, with no checks.
 */
package com.albetix.phone.bean;

import java.util.List;

public class ControlAndCommandBean {

    private String guid;
    private int timeLeft;

    /**
     * Null until setPersons runs; the getter returns the stored list itself, so changes made
     * through it change this bean's data.
     */
    private List<ControlPerson> persons;


    public String getGuid() {
        return guid;
    }

    public List<ControlPerson> getPersons() {
        return persons;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setPersons(List<ControlPerson> persons) {
        this.persons = persons;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }
}
