// Stand-in for the com.ixee engine library (jar/ixee.jar): a point in the game's world.
package com.ixee.datastruct;

public class Coordinate
{
	double	x, y, z;

	public Coordinate( double x, double y, double z )
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX(){ return x; }
	public double getY(){ return y; }
	public double getZ(){ return z; }

	public double pythag( Coordinate c )
	{
		return Math.hypot( x - c.x, y - c.y );
	}
}
