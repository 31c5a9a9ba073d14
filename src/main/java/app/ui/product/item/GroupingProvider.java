/*
 * Lets an implementer report the GroupedItemStyle it uses.
 */
package app.ui.product.item;

import app.ui.grouped.GroupedItemStyle;

public interface GroupingProvider {

    GroupedItemStyle getGrouping();
}
