/*
 * Pairs an integer action code with a list of message strings.
 */
package com.evladex.chauffeur.model;

import java.util.ArrayList;

public class AvailableAction {

    public int action;

    public ArrayList<String> messages;
}
