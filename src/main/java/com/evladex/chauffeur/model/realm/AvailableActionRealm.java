/*
 * Realm record pairing an integer action code with a list of messages, exposed through public
 * fields and getters/setters.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class AvailableActionRealm extends RealmObject {

	public int action;
	/**
	 * Each message is a StringRealm object, so this list links to other Realm objects rather than
	 * holding plain strings.
	 */
	public RealmList<StringRealm> messages;

	public AvailableActionRealm() {
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public RealmList<StringRealm> getMessages() {
		return messages;
	}

	public void setMessages(RealmList<StringRealm> messages) {
		this.messages = messages;
	}
}
