/*
 * Writes the text of each chat message that the event bus delivers to the log.
 */
package gg.normetro.fennenia.task;

import gg.normetro.client.util.Log;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;

public class ChatListener
{
    @Subscribe
    public void onChatMessage(ChatMessage event)
    {
        Log.info(event.getMessage());
    }
}
