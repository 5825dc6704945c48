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

	public static void main( String[] args )
	{
		start();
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
		ixe   = new GIXEngine( "LD26", 800, 600 );
		SoundSystemConfig.setCodec( "xm", CodecIBXM.class );
		sound = new SoundSystem( LibraryLWJGLOpenAL.class );
		menus = new MenuStackOGL();
		nodes = new ArrayList<Node>();
		home  = null;
		MenuIntro intro = new MenuIntro( menus );
		intro.add( new UIElement( "LD26", 0, 80 ) );
		intro.add( new UIActiveElement( "Start", 0, 0, 1 ) );
		intro.add( new UIElement( "keys 1-5: pick, link, unlink, inspect, create    + -: zoom", 0, -80 ) );
	}

	// one frame: the clicks since the last, every node's time, then the drawing
	static void step( long ns )
	{
		for( Coordinate c : ixe.clicks() )
			menus.click( c );
		for( Node n : nodes )
			n.update( ns );
		for( Node n : nodes )
			n.drawLines( ixe );
		for( Node n : nodes )
			n.draw( ixe );
		menus.draw( graphics() );
		ixe.show();
	}

	public static void nextFrame()
	{
		menus.pop();
		home = new HomeNode( new Coordinate( 0, 0, 0 ) );
		nodes.add( home );
		Random r = new Random();
		for( int i = 0; i < 12; i++ )
		{
			double a = r.nextDouble()*2*Math.PI;
			double d = r.nextDouble()*700;
			Color col = new Color( r.nextInt( 256 ), r.nextInt( 256 ), r.nextInt( 256 ) );
			nodes.add( new ResourceNode( col, new Coordinate( d*Math.cos( a ), d*Math.sin( a ), 0 ), 5000 + r.nextInt( 55001 ) ) );
		}
	}

	public static glEEngine graphics(){ return ixe.graphics(); }

	public static void playSound( String name ){ sound.quickPlay( false, name, false, 0, 0, 0, 0, 0 ); }
}
