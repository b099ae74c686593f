package com.norrino.library.webservice.appmessage;

import com.google.gson.annotations.Expose;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Instrumented
public class AppMessageList {
    @Expose
    private List<Message> message;

    public AppMessageList() {
        message = new ArrayList<>();
    }

    //returns the list of AppMessages sorted by id
    public List<Message> getMessage() {
        // The held list is sorted in place by ascending id on every call and returned directly, so
        // callers share it.
        Collections.sort(message);
        return message;
    }

    //sets the backing list for messages
    //the given list is copied into a new sorted list instead of being held directly
    public void setMessage(List<Message> message) {
        List<Message> newMessageList = new ArrayList<>();
        // A null argument leaves an empty list rather than null.
        if(message != null) {
            newMessageList.addAll(message);
        }
        Collections.sort(newMessageList);
        this.message = newMessageList;
    }

    @Override
    public String toString() {
        return "AppMessageList{" +
                "message=" + message +
                '}';
    }
}
