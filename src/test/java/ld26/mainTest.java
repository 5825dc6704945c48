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
		System.setProperty( "java.awt.headless", "true" );
	}

	static final long	S	= 1000000000L;

	static void click( double x, double y )
	{
		main.ixe.click( new Coordinate( x, y, 0 ) );
		main.step( 0 );
	}

	@Before
	public void start()
	{
		main.start();
	}

	@Test
	public void theStartEntryLeavesTheMenuForTheField()
	{
		click( 0, 80 );
		assertFalse( main.menus.empty() );
		click( 0, 0 );
		assertTrue( main.menus.empty() );
		assertEquals( 13, main.nodes.size() );
		assertTrue( main.nodes.get( 0 ) == main.home );
	}

	@Test
	public void theHomePullsAlongItsLinksAndStoresByColour()
	{
		click( 0, 0 );
		ResourceNode a = new ResourceNode( Color.RED, new Coordinate( 100, 0, 0 ), 5000 );
		ResourceNode b = new ResourceNode( Color.BLUE, new Coordinate( 200, 0, 0 ), 5000 );
		main.nodes.add( a );
		main.nodes.add( b );
		main.home.link( a );
		a.link( b );
		main.step( 6*S );
		assertFalse( main.home.has( 1, Color.RED ) );
		main.step( 0 );
		assertTrue( main.home.has( 1, Color.RED ) );
		assertFalse( main.home.has( 1, Color.BLUE ) );
		main.step( 0 );
		assertTrue( main.home.has( 1, Color.BLUE ) );
	}
}
