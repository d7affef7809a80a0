/*
 * Function object that returns a new Item on every invocation.
 */
package cache2

import yt.Item

object ItemFactory : () -> Item {
    override fun invoke(): Item {
        return Item()
    }
}
