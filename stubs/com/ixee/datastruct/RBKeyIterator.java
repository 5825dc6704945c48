// Stand-in for the com.ixee engine library (jar/ixee.jar): the keys of an RBTree in order.
package com.ixee.datastruct;

import java.util.Iterator;

public class RBKeyIterator<K> implements Iterator<K>
{
	Iterator<K>	keys;

	RBKeyIterator( Iterator<K> keys ){ this.keys = keys; }

	public boolean hasNext(){ return keys.hasNext(); }
	public K next(){ return keys.next(); }
}
