/*
 * What the home screen needs of its Android view beyond Screen: direct access to its side menu and
 * map views.
 */
package app.passenger;

import app.menu.SideMenuView;
import app.navigation.Screen;

import maps.StandInMapView;

/**
 * The home screen's Android view as its screen reaches it: the side menu and the map.
 */
public interface PassengerScreen extends Screen {
	SideMenuView getSideMenuView();

	StandInMapView getMapView();
}
