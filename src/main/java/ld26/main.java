/*
 * Runs the game as a loop of frames, each about 16 ms apart. start builds the engine, the sound
 * system, an empty node list and an intro menu, and every static field here is shared state that
 * start must set before step, click or nextFrame run. Each step takes the input that has arrived
 * since the last frame, advances and draws every node, then draws either the menu or the
 * cursor-mode line. While a menu is open it swallows every click; once the stack is empty, clicks
 * act on nodes by the cursor mode chosen with keys 1-5.
 */
package ld26;

import com.ixee.GraphIX.GIXEngine;
import com.ixee.GraphIX.glEEngine;
import com.ixee.datastruct.Coordinate;
import com.ixee.ui.ogl.MenuStackOGL;
import com.ixee.ui.ogl.UIActiveElement;
import com.ixee.ui.ogl.UIElement;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.codecs.CodecIBXM;
import paulscode.sound.libraries.LibraryLWJGLOpenAL;

public class main
{
	static GIXEngine		ixe;
	static SoundSystem		sound;
	static MenuStackOGL		menus;
	static List<Node>		nodes;
	static HomeNode			home;
	static CursorMode		cursor;
	static Node				inspected;

	public static void main( String[] args )
	{
		start();
		// step is given the nanoseconds since the previous frame, sleep included, so node timing
		// follows the wall clock and not a frame count.
		long last = System.nanoTime();
		while( true )
		{
			long now = System.nanoTime();
			step( now - last );
			last = now;
			launcher.sleep( 16 );
		}
	}

	static void start()
	{
		ixe       = new GIXEngine( "LD26", 800, 600 );
		SoundSystemConfig.setCodec( "xm", CodecIBXM.class );
		sound     = new SoundSystem( LibraryLWJGLOpenAL.class );
		menus     = new MenuStackOGL();
		nodes     = new ArrayList<Node>();
		home      = null;
		cursor    = CursorMode.PICKNODE;
		inspected = null;
		MenuIntro intro = new MenuIntro( menus );
		intro.add( new UIElement( "LD26", 0, 80 ) );
		intro.add( new UIActiveElement( "Start", 0, 0, 1 ) );
		intro.add( new UIElement( "keys 1-5: pick, link, unlink, inspect, create    + -: zoom", 0, -80 ) );
	}

	// one frame: the keys and clicks since the last, every node's time, then the drawing
	static void step( long ns )
	{
		// keys() and clicks() drain what has arrived since the last call, so each press and click
		// is handled in exactly one frame.
		for( char k : ixe.keys().toCharArray() )
			key( k );
		for( Coordinate c : ixe.clicks() )
			click( c );
		for( Node n : nodes )
			n.update( ns );
		// every node's lines go down before any node is drawn, so no node is painted under a line.
		for( Node n : nodes )
			n.drawLines( ixe );
		for( Node n : nodes )
			n.draw( ixe );
		glEEngine g = graphics();
		menus.draw( g );
		if( menus.empty() )
		{
			// identity drops the zoom and pan for the rest of this frame, so the text sits at
			// fixed pixels from the screen's centre: x -330 on an 800-wide screen is 70 px from
			// the left.
			g.getCam().identity();
			g.drawString( cursor.toString(), -330, -280, Color.BLACK );
			if( inspected != null )
				g.drawString( inspected.msToResource() + " ms", -330, -260, inspected.getColor() );
		}
		ixe.show();
	}

	static void key( char k )
	{
		// '1' to '5' index CursorMode's constants in declared order, so '3' gives values()[2]; '+'
		// and '-' multiply by 1.25 and 0.8, which undo each other; any other key is ignored.
		if( k >= '1' && k <= '5' )
			cursor = CursorMode.values()[k - '1'];
		else if( k == '+' || k == '-' )
			graphics().getCam().zoom( k == '+' ? 1.25 : 0.8 );
	}

	// a click acts on the first node that it is on, by the cursor's mode, through the node picked
	static void click( Coordinate c )
	{
		if( !menus.empty() )
		{
			menus.click( c );
			return;
		}
		Node on     = null;
		Node picked = null;
		// on is the first node in list order under the click, while picked ends as the last active
		// node, since each active one overwrites it.
		for( Node n : nodes )
		{
			if( on == null && n.clickedOn( c ) )
				on = n;
			if( n.active() )
				picked = n;
		}
		switch( cursor )
		{
		case PICKNODE:
			// with a picked, clicking b turns a off and b on; clicking b again turns it off,
			// because b is both picked and on; clicking empty space changes nothing.
			if( on != null && picked != null )
				picked.toggleActive();
			if( on != null && on != picked )
				on.toggleActive();
			break;
		case LINK:
			// the range is measured centre to centre, as 15 times the picked node's actual radius.
			if( picked != null && on != null && on != picked && picked.getLoc().pythag( on.getLoc() ) <= picked.getActualRadius()*15 )
				picked.link( on );
			break;
		case UNLINK:
			if( picked != null && on != null )
				picked.unlink( on );
			break;
		case INSPECT:
			inspected = on;
			break;
		case CREATE:
			// only empty space takes a new node, and only when a resource node is picked and home
			// holds 5 of its colour; the cycle time is cut from ns to whole ms, so 5000000000
			// becomes 5000.
			if( on == null && picked instanceof ResourceNode && home.has( 5, picked.getColor() ) )
			{
				home.remove( 5, picked.getColor() );
				nodes.add( new ResourceNode( picked.getColor(), c, (int) ( ( (ResourceNode) picked ).cycleTimeNs/1000000 ) ) );
			}
			break;
		}
	}

	public static void nextFrame()
	{
		menus.pop();
		home = new HomeNode( new Coordinate( 0, 0, 0 ) );
		nodes.add( home );
		Random r = new Random();
		for( int i = 0; i < 12; i++ )
		{
			// the distance is uniform in [0, 700), so points crowd toward the centre; each cycle
			// time falls between 5000 and 60000 inclusive.
			double a = r.nextDouble()*2*Math.PI;
			double d = r.nextDouble()*700;
			Color col = new Color( r.nextInt( 256 ), r.nextInt( 256 ), r.nextInt( 256 ) );
			nodes.add( new ResourceNode( col, new Coordinate( d*Math.cos( a ), d*Math.sin( a ), 0 ), 5000 + r.nextInt( 55001 ) ) );
		}
	}

	public static glEEngine graphics(){ return ixe.graphics(); }

	public static void playSound( String name ){ sound.quickPlay( false, name, false, 0, 0, 0, 0, 0 ); }
}
