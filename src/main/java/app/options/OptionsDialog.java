/*
 * A Dialog that builds its content in onCreate. It sizes two linear layouts by screen orientation
 * and by whether GameDataFacade returned any navigation entries. It adds one NavigateItemView per
 * entry, wires click and touch listeners on the close, favourite and contact views, and asks for
 * the install-shortcut permission when it has not been granted. The constructor sets only the
 * theme, so contextRef (holding a BaseGameActivity) and permissions must be assigned before the
 * dialog is shown; dataHolder is optional.
 */
package app.options;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.bridge.ServiceBinder;
import app.banner.NavigateItemView;
import app.game.BaseGameActivity;
import app.game.ButtonClickListener;
import app.game.model.AppPrefs;
import app.game.model.GameDataFacade;
import app.widget.listeners.ViewClickRouter;
import ui.click.ClickListener;
import ui.click.ItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OptionsDialog extends Dialog {

    public Animation animation;
    public WeakReference contextRef;
    public ServiceBinder dataHolder;
    public ArrayList permissions;

    /**
     * The method multiplies dp by the display density, adds 0.5 and truncates, which rounds
     * positive values half up; 25 dp at density 1.5 gives 37.5 + 0.5 = 38 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int layoutId = 2131558665;
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(layoutId);
        setCanceledOnTouchOutside(false);
        // The returned list sets both the height of existingLayout and the number of item views
        // added, and size() is called on it, so it must not be null.
        List<Map<String, String>> randomNavigateList = GameDataFacade.getInstance().getRandomNavigateList(4, null);
        // Navigation items are added to this layout, while existingLayout is only resized.
        LinearLayout layout = (LinearLayout) findViewById(2131362520);
        LinearLayout existingLayout = (LinearLayout) findViewById(2131362889);
        ViewGroup.LayoutParams layoutParams = existingLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = layout.getLayoutParams();
        // Only heightPixels is read from these display metrics, and only in landscape.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((BaseGameActivity) this.contextRef.get()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int orientation = ((BaseGameActivity) this.contextRef.get()).getResources().getConfiguration().orientation;
        // The height starts at 180 dp and drops to 100 dp in either orientation when there are no
        // navigation entries.
        int heightDp = 180;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            if(randomNavigateList.size() == 0){
                heightDp = 100;
            }
            // In portrait both layouts fill the parent's width; existingLayout is 180 or 100 dp
            // tall and the item row is 80 dp tall.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = dpToPx((Context) contextRef.get(), heightDp);
            layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams2.height = dpToPx((Context) this.contextRef.get(), 80);
            existingLayout.setLayoutParams(layoutParams);
            layout.setLayoutParams(layoutParams2);
        } else {

            if(randomNavigateList.size() == 0){
                heightDp = 100;
            }
            // In landscape both widths become the display height in pixels, which is normally the
            // shorter side; a 2340x1080 landscape display gives a width of 1080 px.
            layoutParams.width = displayMetrics.heightPixels;
            layoutParams.height = dpToPx((Context) this.contextRef.get(), heightDp);
            existingLayout.setLayoutParams(layoutParams);
            layoutParams2.width = displayMetrics.heightPixels;
            layoutParams2.height = dpToPx((Context) this.contextRef.get(), 80);
            layout.setLayoutParams(layoutParams2);
        }
        for (Map<String, String> map : randomNavigateList) {
            NavigateItemView navigateItemView = new NavigateItemView((Context) this.contextRef.get());
            navigateItemView.setNavigateData(map);
            navigateItemView.setOnClickListener(new ItemClickListener(3, this, map));
            // Each item gets weight 1 and takes its width from layoutParams2, which is
            // MATCH_PARENT in portrait and the pixel width in landscape.
            layout.addView(navigateItemView, new LinearLayout.LayoutParams(layoutParams2.width, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        findViewById(2131362891).setOnClickListener(new ClickListener(this, 7));

        ImageView addToDesktopImage = (ImageView) findViewById(2131362027);
        if (this.dataHolder != null) {
            // The image is picked by whether AppPrefs lists the owner's appId as collected.
            // dataHolder's listener must be a ButtonClickListener. When dataHolder is null, the
            // layout's default image stays.
            addToDesktopImage.setImageResource(AppPrefs.getInstance().isGameCollect(((ButtonClickListener) this.dataHolder.listener).owner.appId) ? 2131231249 : 2131231248);
        }
        ImageView contactUsImage = (ImageView) findViewById(2131362040);
        // The favourite listener is given this image view itself along with the dialog.
        addToDesktopImage.setOnClickListener(new FavoriteClickListener(0, this, addToDesktopImage));
        contactUsImage.setOnClickListener(new ViewClickRouter(this, 2));
        // Both images share touch listener mode 0.
        addToDesktopImage.setOnTouchListener(new DrawerTouchListener(this, 0));
        contactUsImage.setOnTouchListener(new DrawerTouchListener(this, 0));
        ArrayList<String> wantedPermissions = new ArrayList<>();
        wantedPermissions.add("com.android.launcher.permission.INSTALL_SHORTCUT");
        // Only permissions not yet granted are collected.
        for (String permissionStr : wantedPermissions) {
            if (ContextCompat.checkSelfPermission((Context) contextRef.get(), permissionStr) != PackageManager.PERMISSION_GRANTED) {
                // The list is appended to and never cleared here, so it has to be created before
                // onCreate runs.
                this.permissions.add(permissionStr);
            }
        }

        // Requesting permissions needs the context to be an Activity, and the result arrives in
        // that activity's onRequestPermissionsResult with request code 100.
        if (this.permissions.size() > 0) {
            Log.e("OptionsDialog", "checkAndRequestPermissions: 1111111111111111111");
            String[] requested = new String[this.permissions.size()];
            // Because the array is already the list's size, toArray fills this array and returns
            // it.
            this.permissions.toArray(requested);
            ActivityCompat.requestPermissions((Activity) contextRef.get(), requested, 100);
        }
    }


    /**
     * Only the theme is set here; every field onCreate reads has to be assigned by the caller
     * afterwards.
     */
    public OptionsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
