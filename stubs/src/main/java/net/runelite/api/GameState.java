// Stand-in for the game client's API (RuneLite): the client's game state.
package net.runelite.api;

public enum GameState
{
	/**
	 * RuneLite's enum has more states, such as LOGIN_SCREEN and HOPPING.
	 */
	LOADING, LOGGED_IN
}
