package unnamed

import app.repository.CurrentDeviceComparator
import rx.functions.Func1

public class ListSorter<T, R>(private val mode: Int) : Func1<Any, Any> {

    companion object {
        @JvmField
        public val naturalSorter = ListSorter<Any, Any>(0)
        @JvmField
        public val comparatorSorter = ListSorter<Any, Any>(1)
    }

    /**
     * Mode 1 sorts with CurrentDeviceComparator and mode 0 reverses the list. Any other
     * mode throws.
     */
    override fun call(value: Any?): Any? = when(mode) {
        1 -> (value as List<*>).sortedWith(CurrentDeviceComparator())
        0 -> (value as List<*>).reversed()
        else -> throw NullPointerException()
    }

}
