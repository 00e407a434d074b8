/*
 * Receives ItemAdapter's row clicks and right-icon clicks, each with its bound item.
 */
package app.commands;

import java.util.EventListener;

public interface ItemListener extends EventListener {
    void onItemClick(ListItem item);
    void onIconClick(ListItem item);
}
