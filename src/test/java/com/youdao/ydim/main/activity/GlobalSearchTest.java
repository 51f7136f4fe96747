/*
 * Drives the global search screen from start to finish against the IM service's local store. Two
 * teams and five team messages are seeded, the screen is opened through its start helper, and
 * queries are typed into the search box and submitted with the search editor action. The first
 * result list mixes header rows, team rows and per-chat message rows. Clicking a row either starts
 * the chat activity or swaps in the second list, and back presses step from the second list to the
 * first and then close the screen.
 */
package com.youdao.ydim.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.api.UIKitOptions;
import com.youdao.ydim.uikit.business.contact.core.item.ContactItem;
import com.youdao.ydim.uikit.business.contact.core.item.MsgItem;
import com.youdao.ydim.uikit.business.session.activity.TeamMessageActivity;
import com.youdao.ydim.uikit.business.session.fragment.MessageFragment;
import com.youdao.ydimtask.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

/**
 * The global search over the local chats: teams named like the query and, per chat, its matching
 * messages; a single hit opens the chat at that message, several open the chat's own list of hits.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchTest {

    /**
     * Stores a text message in a team chat with a fixed time, so the order of the hits follows
     * these times. The message is returned so assertions can compare it by identity or uuid.
     */
    private static IMMessage say(String teamId, String text, long time) {
        IMMessage message = MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, text);
        message.setTime(time);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    /**
     * Reads a result row as the adapter draws it. A row with a name view yields "name|desc", e.g.
     * "打谱小组|3条相关聊天记录". A row without one is a header row, which is itself a TextView and yields
     * its own text.
     */
    private static String text(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        TextView name = row.findViewById(R.id.contacts_item_name);
        return name == null ? ((TextView) row).getText().toString()
                : name.getText() + "|" + ((TextView) row.findViewById(R.id.contacts_item_desc)).getText();
    }

    /**
     * Sets the text, then fires the IME search action on the box. The assertions read the list
     * right after this call, with no wait.
     */
    private static void search(GlobalSearchActivity activity, String query) {
        EditText box = activity.findViewById(R.id.search_view);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsTeamsAndMessagesAndOpensThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Every HTTP request gets 404, so the results come only from the locally delivered teams
        // and messages.
        ImServer.answer(app, request -> new MockResponse().setResponseCode(404));
        NimUIKit.init(app, new UIKitOptions());
        NIMClient.getService(TeamService.class).deliverTeam(new Team("G1", "打谱小组"));
        NIMClient.getService(TeamService.class).deliverTeam(new Team("G2", "围棋二班"));
        // Four of the five messages contain the query: three in G1 (times 1000 to 3000) and one in
        // G2 (time 4000). The message at time 5000 matches nothing.
        say("G1", "今天讲打谱", 1000);
        say("G1", "打谱作业", 2000);
        IMMessage last = say("G1", "明天继续打谱", 3000);
        IMMessage single = say("G2", "我也想打谱", 4000);
        say("G2", "别的话", 5000);

        // A plain activity calls start, so the launched intent can be read from its shadow and
        // used to build the real search screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalSearchActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GlobalSearchActivity activity = Robolectric.buildActivity(GlobalSearchActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.search_result_list);

        search(activity, "打谱");
        ListAdapter adapter = list.getAdapter();
        assertEquals(View.VISIBLE, list.getVisibility());
        // There are five rows: a header, team G1 (only its name contains the query), a second
        // header, G2 with its single hit shown as text, and G1 with its three hits shown as a
        // count.
        assertEquals(5, adapter.getCount());
        assertEquals("相关群", text(list, 0));
        assertEquals("G1", ((ContactItem) adapter.getItem(1)).getContact().getContactId());
        assertEquals("相关聊天记录", text(list, 2));
        assertEquals("围棋二班|我也想打谱", text(list, 3));
        assertEquals("打谱小组|3条相关聊天记录", text(list, 4));

        // one hit: the team chat opens at that message
        list.performItemClick(null, 3, 3);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("G2", chat.getStringExtra("account"));
        assertEquals(single.getUuid(), ((IMMessage) chat.getSerializableExtra(MessageFragment.EXTRA_ANCHOR)).getUuid());

        // several hits: the team's own list, newest first, and back to the first list
        list.performItemClick(null, 4, 4);
        // Picking a chat with three hits shows the second group, titled with the team name, and
        // lists only that team's hits.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.second_group).getVisibility());
        assertEquals("“打谱小组”的记录", ((TextView) activity.findViewById(R.id.label_tip)).getText().toString());
        ListView second = activity.findViewById(R.id.search_result_list_second);
        assertEquals(3, second.getAdapter().getCount());
        assertSame(last, ((MsgItem) second.getAdapter().getItem(0)).getRecord().getMessage());
        // The first back press only closes the second group and returns to the first list; the
        // activity stays open.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.second_group).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertFalse(activity.isFinishing());

        // A query matching nothing shows the no-result text and hides the list. With no second
        // group open, the next back press finishes the screen.
        search(activity, "没有这句");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_result_text).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
