// Stand-in for the com.ixee engine library (jar/ixee.jar): a menu's text that a click chooses, carrying its mode.
package com.ixee.ui.ogl;

import com.ixee.datastruct.Coordinate;

public class UIActiveElement extends UIElement
{
	int	mode;

	public UIActiveElement( String text, double x, double y, int mode )
	{
		super( text, x, y );
		this.mode = mode;
	}

	boolean clickedOn( Coordinate c )
	{
		return Math.abs( c.getX() - x ) < 100 && Math.abs( c.getY() - y ) < 12;
	}
}
