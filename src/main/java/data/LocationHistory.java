package data;

import java.util.ArrayList;

import model.Message;

/** The passenger's recent locations, oldest first. */
public class LocationHistory extends ArrayList<Message> {
}
