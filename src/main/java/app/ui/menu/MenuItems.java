/*
 * Static forwarders that set a content description or tooltip text on a SupportMenuItem and return
 * the MenuItem that the item's own setter returns; a null self throws NullPointerException.
 */
package app.ui.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public
abstract
class MenuItems
{
    public static
    MenuItem setContentDescription(final SupportMenuItem self, final CharSequence charSequence)
    {
        return self.setContentDescription(charSequence);
    }
    
    public static
    MenuItem setTooltipText(final SupportMenuItem self, final CharSequence charSequence)
    {
        return self.setTooltipText(charSequence);
    }
}
