// Stand-in for the com.ixee engine library (jar/ixee.jar): the open menus; the top one is drawn and takes the clicks.
package com.ixee.ui.ogl;

import com.ixee.GraphIX.glEEngine;
import com.ixee.datastruct.Coordinate;

import java.awt.Color;
import java.util.Stack;

public class MenuStackOGL
{
	Stack<MenuOGL>	menus	= new Stack<MenuOGL>();

	public boolean empty(){ return menus.empty(); }
	public void pop(){ menus.pop(); }

	public void draw( glEEngine g )
	{
		if( !menus.empty() )
			for( UIElement e : menus.peek().elements )
				g.drawString( e.text, e.x, e.y, e instanceof UIActiveElement ? Color.BLUE : Color.BLACK, 2 );
	}

	public void click( Coordinate c )
	{
		if( menus.empty() )
			return;
		MenuOGL m = menus.peek();
		for( UIActiveElement e : m.activeElements )
		{
			if( e.clickedOn( c ) )
			{
				m.mode = e.mode;
				m.doStuff();
				return;
			}
		}
	}
}
