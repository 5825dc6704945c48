/*
 * Drives main's static game directly: clicks and keys go into the engine, then a frame of zero
 * nanoseconds handles them without letting time pass. @Before runs start before every test, so
 * each one begins at a fresh intro menu. Test nodes are placed at x of 2000 or more, past the
 * 700-unit reach of the random field, so clicks land only on them.
 */
package ld26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixee.datastruct.Coordinate;

import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

public class mainTest
{
	static
	{
		// headless, the engine opens no window.
		System.setProperty( "java.awt.headless", "true" );
	}

	static final long	S	= 1000000000L;

	static void click( double x, double y )
	{
		main.ixe.click( new Coordinate( x, y, 0 ) );
		main.step( 0 );
	}

	static void type( String keys )
	{
		for( char k : keys.toCharArray() )
			main.ixe.key( k );
		main.step( 0 );
	}

	// a resource node beyond the field's random ones
	static ResourceNode add( Color col, double x )
	{
		ResourceNode n = new ResourceNode( col, new Coordinate( x, 0, 0 ), 5000 );
		main.nodes.add( n );
		return n;
	}

	@Before
	public void start()
	{
		main.start();
	}

	@Test
	public void theStartEntryLeavesTheMenuForTheField()
	{
		// (0, 80) hits the title, a plain element that takes no clicks, so the menu stays open.
		click( 0, 80 );
		assertFalse( main.menus.empty() );
		click( 0, 0 );
		assertTrue( main.menus.empty() );
		// the home plus the 12 random resource nodes.
		assertEquals( 13, main.nodes.size() );
		assertTrue( main.nodes.get( 0 ) == main.home );
	}

	@Test
	public void theHomePullsAlongItsLinksAndStoresByColour()
	{
		click( 0, 0 );
		ResourceNode a = add( Color.RED, 2000 );
		ResourceNode b = add( Color.BLUE, 2400 );
		main.home.link( a );
		a.link( b );
		// after 6 s nothing is stored yet; red arrives one frame later, and blue, one link further
		// out, the frame after that.
		main.step( 6*S );
		assertFalse( main.home.has( 1, Color.RED ) );
		main.step( 0 );
		assertTrue( main.home.has( 1, Color.RED ) );
		assertFalse( main.home.has( 1, Color.BLUE ) );
		main.step( 0 );
		assertTrue( main.home.has( 1, Color.BLUE ) );
		ResourceNode c = add( Color.GREEN, 2800 );
		// once c links to home, home's own link to c is refused.
		c.link( main.home );
		main.home.link( c );
		assertFalse( main.home.directlyLinked( c ) );
	}

	@Test
	public void pickLinkAndUnlinkByTheCursorModes()
	{
		click( 0, 0 );
		ResourceNode a   = add( Color.RED, 2000 );
		ResourceNode b   = add( Color.BLUE, 2400 );
		ResourceNode far = add( Color.GREEN, 3000 );
		click( 2000, 0 );
		assertTrue( a.active() );
		click( 2400, 0 );
		assertFalse( a.active() );
		assertTrue( b.active() );
		click( 2400, 0 );
		assertFalse( b.active() );
		click( 2000, 0 );
		type( "2" );
		click( 2400, 0 );
		// b, 400 units away, is in range; far, at 1000, is not.
		click( 3000, 0 );
		assertTrue( a.directlyLinked( b ) );
		assertFalse( a.directlyLinked( far ) );
		type( "1" );
		click( 2400, 0 );
		type( "2" );
		// the existing a-to-b link keeps b from linking back to a.
		click( 2000, 0 );
		assertFalse( b.directlyLinked( a ) );
		type( "1" );
		click( 2000, 0 );
		type( "3" );
		click( 2400, 0 );
		assertFalse( a.directlyLinked( b ) );
	}

	@Test
	public void createInspectAndZoom()
	{
		click( 0, 0 );
		ResourceNode a = add( Color.RED, 2000 );
		click( 2000, 0 );
		type( "5" );
		// home holds no red yet, so nothing is created.
		click( 2200, 0 );
		assertEquals( 14, main.nodes.size() );
		for( int i = 0; i < 5; i++ )
			main.home.store( Color.RED );
		click( 2200, 0 );
		assertEquals( 15, main.nodes.size() );
		// making the node spent all five red.
		assertFalse( main.home.has( 1, Color.RED ) );
		ResourceNode n = (ResourceNode) main.nodes.get( 14 );
		assertEquals( Color.RED, n.getColor() );
		assertEquals( a.cycleTimeNs, n.cycleTimeNs );
		type( "4" );
		click( 2000, 0 );
		assertTrue( main.inspected == a );
		type( "+" );
		assertEquals( 1.25, main.graphics().getCam().getLocation().getZ(), 0 );
		type( "-" );
		assertEquals( 1.0, main.graphics().getCam().getLocation().getZ(), 0 );
	}
}
