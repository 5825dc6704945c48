/*
 * Declares a colour-keyed resource store: list the held colours and their per-colour lists, test
 * or remove an amount of one colour, and store one unit.
 */
package ld26;

import java.awt.Color;
import java.util.List;

public interface Home
{
	public List<Color>			resourceTypes	();
	public List<List<Color>>	resources		();
	public boolean				has				( int amt, Color col );
	public boolean				remove			( int amt, Color col );
	public boolean				store			( Color col );
}
