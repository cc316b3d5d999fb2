/*
 * Holds a duplicate-free list of observers and calls each one in order of registration. Publish
 * loops over a copy, so an observer may add or remove observers during a notify.
 */
package com.lh.baseutil.gclient;

import java.util.LinkedList;
import java.util.List;

public class GMsgPublisher {

	private List<Observer>  observers = new LinkedList<Observer>();
	
	public void addOb(Observer ob) {
		if(!observers.contains(ob)) {
			observers.add(ob);
		}
	}
	
	public void clear() {
		observers.clear();
	}
	
	public void publish(GMsg msg) {
		List<Observer> snapshot = new LinkedList<Observer>(observers);
		for(int i = 0;i<snapshot.size();i++) {
			snapshot.get(i).onNotify(msg);
		}
	}
	
	public void removeOb(Observer ob) {
		observers.remove(ob);
	}
}
