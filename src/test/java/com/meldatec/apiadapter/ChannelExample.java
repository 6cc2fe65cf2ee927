/*
 * Runs a channel adapter, loaded by class name, through every IChannel call in the order a game
 * would make them, and prints a readable trace under Robolectric. Before each stage, step() prints
 * the channel user id that LoginContants holds, so the output shows how login, switching and
 * logout change it. The SDK answers through AlertDialogs. type() and click() fill in and confirm
 * the latest dialog, then drain the main looper so the callbacks have run before the next stage
 * starts.
 */
package com.meldatec.apiadapter;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.meldatec.baselibrary.constant.LoginContants;
import com.meldatec.baselibrary.entity.*;
import com.meldatec.baselibrary.http.entity.PayCreateEntity;
import com.sum.wsdk.WsdkManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.robolectric.Shadows.shadowOf;

/** The host's part, going through every call: mvn -B test -Dtest=ChannelExample */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    /**
     * The stages follow a real session: application hooks, init, login, role, pay, account switch,
     * logout, activity lifecycle, exit and teardown. Each dialog-opening call must be answered
     * before the next call, because type() and click() only ever act on the latest dialog.
     */
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric has already built the application class named in the manifest, so its
        // onCreate ran before this line.
        System.out.println("== app start: Android created " + app.getClass().getName() + " from the manifest");
        // Logs written while the application was created were only captured, not streamed, so they
        // are read back from ShadowLog by tag and printed here.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WSdkApplication")) System.out.println(item.msg);
        // Set after the replay above so that earlier lines are not printed twice; from here on
        // every log is echoed to stdout as it is written.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so the adapter gets a live,
        // resumed activity.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = game.get();
        // Class.newInstance needs a public no-argument constructor and throws if the class is not
        // on the classpath, which fails the run at once.
        IChannel channel = (IChannel) Class.forName("com.meldatec.apiadapter.shangjinlieren.ChannelSdkProxy").newInstance();

        step("application hooks");
        channel.attachBaseContext(app);
        channel.initApplication(app);
        channel.onConfigurationChanged(app, app.getResources().getConfiguration());
        step("init");
        channel.init(activity);
        step("login as player1");
        channel.login(activity);
        type("player1");
        step("submitRoleInfo");
        RolesInfo role = new RolesInfo();
        role.roleName = "猎人";
        role.leval = "12";
        channel.submitRoleInfo(activity, role);
        step("pay, paying in the dialog");
        PayCreateEntity order = new PayCreateEntity();
        order.orderNo = "ORDER-1";
        GamePropsInfo goods = new GamePropsInfo();
        goods.propsName = "60金币";
        goods.propsPrice = 650;
        channel.pay(activity, order, goods);
        // The pay dialog only offers its buttons; clicking positive pays with whatever outcome the
        // SDK decides.
        click();
        step("switch account to player2");
        // IChannel has no account-switch call, so the run asks the SDK singleton directly. This
        // relies on getInstance returning the instance whose listeners the adapter registered in
        // init.
        WsdkManger.getInstance(activity).switchUser(activity);
        type("player2");
        step("logout");
        channel.logout(activity);
        step("queryRealname");
        channel.queryRealname(activity);
        step("activity lifecycle");
        // ActivityController moves the real activity through pause, stop, restart and resume, and
        // each returned activity is passed on, so the adapter sees the same order Android would
        // use.
        channel.onPause(game.pause().get());
        channel.onStop(game.stop().get());
        channel.onRestart(game.restart().get());
        channel.onStart(activity);
        channel.onResume(game.resume().get());
        channel.onActivityResult(activity, 100, Activity.RESULT_OK, new Intent("picked"));
        channel.onConfigurationChanged(activity, app.getResources().getConfiguration());
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED.
        channel.onRequestPermissionsResult(activity, 200, new String[] {"android.permission.CAMERA"}, new int[] {0});
        channel.handleIntent(activity, new Intent(Intent.ACTION_VIEW));
        channel.onBackPressed(activity);
        step("exit, confirmed");
        channel.exit(activity);
        click();
        step("the game closes");
        // Robolectric needs pause and stop before destroy, so they are chained here for the final
        // teardown.
        channel.onDestroy(game.pause().stop().destroy().get());
        channel.onTerminate(app);
    }

    private static void step(String name) {
        // The uid printed is the one left by the previous stage; it is null until a login
        // succeeds.
        System.out.println("-> LoginContants uid: " + LoginContants.getInstance().channelUserId + "\n== " + name);
    }

    /**
     * This expects the latest dialog to hold an EditText with id android.R.id.edit. If it does
     * not, findViewById returns null and the cast call throws.
     */
    private static void type(String account) {
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.edit)).setText(account);
        click();
    }

    private static void click() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        // AlertDialog delivers a button's listener through a message on the main looper, so the
        // listener only runs once the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
