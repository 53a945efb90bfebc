/*
 * Shows the shared media of one conversation, identified by the address passed to start, in a
 * tabbed pager under a toolbar titled with the recipient's display name. BindingActivity calls
 * setupViews once the binding exists, and setupViews builds the pager adapter from the tab titles
 * resource.
 */
package news.letknow.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import news.letknow.R;
import news.letknow.binding.PagerBinding;
import news.letknow.database.Address;
import news.letknow.fragment.sharedmedia.AudioMediaFragment;
import news.letknow.fragment.sharedmedia.FileMediaFragment;
import news.letknow.fragment.sharedmedia.GalleryMediaFragment;
import news.letknow.fragment.sharedmedia.LinkMediaFragment;
import news.letknow.recipients.Recipient;

/**
 * A conversation's shared media: the media, files, audio and links tabs, titled with the
 * conversation's name.
 */
public class ConversationSharedMediaActivity extends BindingActivity<PagerBinding> {
    private static final String EXTRA_ADDRESS = "address";

    public static void start(Context context, Recipient recipient) {
        context.startActivity(new Intent(context, ConversationSharedMediaActivity.class)
                .putExtra(EXTRA_ADDRESS, recipient.getAddress()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_shared_media;
    }

    @Override
    protected void setupViews() {
        // This is the address put in by start, and it is the only extra this activity reads.
        Address address = getIntent().getParcelableExtra(EXTRA_ADDRESS);
        Recipient recipient = Recipient.from(this, address, true);
        getBinding().toolbar.setTitle(recipient.getDisplayName(this));
        setSupportActionBar(getBinding().toolbar);
        String[] titles = getResources().getStringArray(R.array.conversationSharedMedia_tabs);
        // With this behavior only the visible tab's fragment is resumed; the others stop at
        // started.
        getBinding().pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 map to gallery, files and audio, and every other position maps
                // to links, so the titles array must list the tabs in that order.
                switch (position) {
                    case 0:
                        return GalleryMediaFragment.newInstance(recipient);
                    case 1:
                        return FileMediaFragment.newInstance(recipient);
                    case 2:
                        return AudioMediaFragment.newInstance(recipient);
                    default:
                        return LinkMediaFragment.newInstance(recipient);
                }
            }

            @Override
            public int getCount() {
                // The tab count comes from the titles array, so each title has a page and each
                // page has a title.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
