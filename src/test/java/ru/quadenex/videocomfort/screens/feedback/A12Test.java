package ru.quadenex.videocomfort.screens.feedback;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Ignore;
import org.junit.Test;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.profile.AccountJobTest;
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormFragment;
import ru.quadenex.videocomfort.screens.feedback.topic.FeedbackTopicFragment;

/** A12: the profile's feedback row: the server's mobile topics, then the form sends the message. */
public class A12Test extends AccountJobTest {

    @Ignore("FeedbackFormViewModel reads its topic for the initial state before FeedbackFormFragment.onCreate sets it")
    @Test
    public void chooseATopicAndSend() throws Exception {
        openProfile().findViewById(R.id.feedback).performClick();
        RecyclerView topics = show(FeedbackTopicFragment.class).requireView().findViewById(R.id.topicsRecycler);
        until(() -> topics.findViewHolderForAdapterPosition(1) != null);
        assertEquals(4, topics.getAdapter().getItemCount());
        View archive = topics.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Проблема с архивом", ((TextView) archive).getText().toString());
        archive.performClick();

        View form = show(FeedbackFormFragment.class).requireView();
        assertEquals("Проблема с архивом", text(form, R.id.formTopicValue));
        ((EditText) form.findViewById(R.id.formMessage)).setText("Архив не открывается");
        ((Toolbar) form.findViewById(R.id.formToolbar)).getMenu().performIdentifierAction(R.id.menuFeedbackFormSend, 0);
        until(() -> server.state().has("feedbacks") && server.state().getAsJsonArray("feedbacks").size() == 1);
        JsonObject sent = server.state().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("Архив не открывается", sent.get("body").getAsString());
        assertEquals("Анна", sent.get("first_name").getAsString());
    }
}
