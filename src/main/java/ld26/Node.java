/*
 * Base for graph nodes that hold resources in a priority tree of buckets and pass them along
 * directed links. Links are followed recursively for reachability, teardown and pulling. The
 * recursion ends only because the link() implementations refuse links that would close a loop.
 */
package ld26;

import com.ixee.GraphIX.GIXEngine;
import com.ixee.GraphIX.glEEngine;
import com.ixee.datastruct.Coordinate;
import com.ixee.datastruct.RBTree;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class Node
{
	RBTree<Integer, LinkedList<Resource>>	product;
	double 			 		radius;
	HashSet<Node>			connections;
	boolean					active = false;
	Coordinate				loc;
	
	abstract void link( Node n );
	abstract void draw( GIXEngine ixe );
	abstract int msToResource();
	abstract void update( long ns );
	abstract double getRadius();
	abstract double getActualRadius();
    abstract Color getColor();

	public boolean active(){ return active; }
	public void toggleActive(){ active = !active; }
	
	public Coordinate getLoc(){ return loc; }

	public boolean clickedOn( Coordinate loc )
	{
		// A hit needs a distance strictly under getRadius(), which subclasses may scale by the
		// camera.
		return loc.pythag( this.loc ) < getRadius();
	}
	
	public boolean linked( Node n )
	{
		if( connections.isEmpty() )
			return false;
		for( Node v : connections )
		{
			// Depth-first reachability that follows outgoing links only, with no visited set.
			if( v == n || v.linked( n ) )
				return true;
		}
		return false;
	}
	
	public boolean directlyLinked( Node n )
	{
		if( connections.isEmpty() )
			return false;
		for( Node v : connections )
		{
			if( v == n )
				return true;
		}
		return false;
	}
	
	public boolean unlink( Node n )
	{
		boolean removed = connections.remove( n );
		// Removing a link also clears every link below n, detaching its whole downstream graph.
		if( removed )
			n.disconnectAll();
		return removed;
	}
	
	public void disconnectAll()
	{
		for( Node n : connections )
			n.disconnectAll();
		connections.clear();
	}
	
	public void drawLines( GIXEngine ixe )
	{
		Iterator<Node> nei = connections.iterator();
		glEEngine g = ixe.graphics();
		while( nei.hasNext() )
		{
			Node n = nei.next();
			g.drawLine( loc, n.getLoc(), new Color( 30, 40, 170 ), 2.0f );
		}
	}
	
	public Resource getResource()
	{
        LinkedList<Resource> l = product.getMax();
        if( l == null )
            return null;
        // Takes from the highest-priority bucket; since Resource does not override equals,
        // remove(ret) drops this same first element.
        Resource ret = l.get( 0 );
		l.remove( ret );
        // Empty buckets are deleted, so getMax never returns an empty list and callers can rely on
        // get(0).
        if( l.size() == 0 )
            product.remove( ret.priority() );
		return ret;
	}
	
	public void pull()
	{
		// Takes one resource from each direct neighbour before that neighbour pulls from its own,
		// so a unit moves one level per pulse.
		for( Node n : connections )
		{
			Resource r = n.getResource();
			if( r != null )
			{
                if( product.get( r.priority() ) == null )
                    product.insert( r.priority(), new LinkedList<Resource>() );
				product.get( r.priority() ).add( r );
			}
			n.pull();
		}
	}
}
