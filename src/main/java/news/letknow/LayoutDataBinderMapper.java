/*
 * Turns a layout id plus its inflated root view into the matching ViewDataBinding, and turns a tag
 * string back into a layout id, for the data binding framework. getDataBinder maps the layout id
 * to a dense slot from 1 to 156 through layoutIds. It splits slots into blocks of fifty to pick
 * one of four binding methods, and that method checks the root view's tag against the slot's
 * single expected string before constructing the binding. LayoutTagLookup holds the reverse
 * tag-to-id table, built on first use. Slots, case labels, tag strings and both tables must stay
 * in step.
 */
package news.letknow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the two static tables, the instance holds no state. Both tables are filled once
 * during class initialization and only read afterwards, so any number of lookups can share one
 * instance.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

/**
 * No per-instance setup is needed, because all lookup data sits in static fields filled when the
 * class is initialized.
 */
public LayoutDataBinderMapper() {
}

/**
 * The key is a layout id as passed to getDataBinder, and the value is the slot that the binding
 * methods switch on. SparseIntArray.get returns 0 for an absent key, which is why slots start at 1
 * and getDataBinder treats 0 as a layout this mapper does not handle. The initial size of 156
 * matches the number of entries put below.
 */
private static final SparseIntArray layoutIds = new SparseIntArray(156);

static {
// Slots are handed out in listing order, 1 through 156 with no gaps. Each slot must equal the case
// label that builds that layout's binding, so slot 1 here pairs with case 1 in bindFirstGroup. put
// replaces the value on a repeated key, so each layout may appear only once.
layoutIds.put(R.layout.activity_audio_attachments, 1);
layoutIds.put(R.layout.activity_blog, 2);
layoutIds.put(R.layout.activity_blog_privacy, 3);
layoutIds.put(R.layout.activity_blog_profile, 4);
layoutIds.put(R.layout.activity_contact_avatar, 5);
layoutIds.put(R.layout.activity_container, 6);
layoutIds.put(R.layout.activity_container_toolbar, 7);
layoutIds.put(R.layout.activity_conversation_list_archive, 8);
layoutIds.put(R.layout.activity_conversation_shared_media, 9);
layoutIds.put(R.layout.activity_create_profile, 10);
layoutIds.put(R.layout.activity_edit_blog, 11);
layoutIds.put(R.layout.activity_edit_user_profile, 12);
layoutIds.put(R.layout.activity_file_attachments, 13);
layoutIds.put(R.layout.activity_messenger_invoice_confirmation, 14);
layoutIds.put(R.layout.activity_messenger_invoice_details, 15);
layoutIds.put(R.layout.activity_messenger_pay_invoice, 16);
layoutIds.put(R.layout.activity_messenger_pay_invoice_confirmation, 17);
layoutIds.put(R.layout.activity_messenger_payment_modes, 18);
layoutIds.put(R.layout.activity_messenger_transaction_confirmation, 19);
layoutIds.put(R.layout.activity_my_bookmarks, 20);
layoutIds.put(R.layout.activity_my_posts, 21);
layoutIds.put(R.layout.activity_my_readers, 22);
layoutIds.put(R.layout.activity_new_comment, 23);
layoutIds.put(R.layout.activity_onboarding, 24);
layoutIds.put(R.layout.activity_post_details, 25);
layoutIds.put(R.layout.activity_preferences, 26);
layoutIds.put(R.layout.activity_qr_code_scanner, 27);
layoutIds.put(R.layout.activity_readers, 28);
layoutIds.put(R.layout.activity_receive_transaction, 29);
layoutIds.put(R.layout.activity_recipient_shared_wallets, 30);
layoutIds.put(R.layout.activity_scribble, 31);
layoutIds.put(R.layout.activity_search, 32);
layoutIds.put(R.layout.activity_search_chat, 33);
layoutIds.put(R.layout.activity_search_my_readings, 34);
layoutIds.put(R.layout.activity_select_sticker, 35);
layoutIds.put(R.layout.activity_self_destroyed_messages_period_selector, 36);
layoutIds.put(R.layout.activity_send_transaction, 37);
layoutIds.put(R.layout.activity_shared_media, 38);
layoutIds.put(R.layout.activity_sounds_preferences, 39);
layoutIds.put(R.layout.activity_suggested_blogs, 40);
layoutIds.put(R.layout.activity_transaction_confirmation, 41);
layoutIds.put(R.layout.activity_transaction_info, 42);
layoutIds.put(R.layout.activity_transaction_otp_code, 43);
layoutIds.put(R.layout.activity_transactions_list, 44);
layoutIds.put(R.layout.activity_transactions_search, 45);
layoutIds.put(R.layout.activity_update_nickname, 46);
layoutIds.put(R.layout.activity_user_profile, 47);
layoutIds.put(R.layout.activity_wallet_info, 48);
layoutIds.put(R.layout.activity_wallet_qr_scanner, 49);
// Slot 50 is the last slot of the first block, because (50 - 1) / 50 = 0, so its binding is built
// in bindFirstGroup.
layoutIds.put(R.layout.activity_wallet_settings, 50);
// Slot 51 is the first slot of the second block, because (51 - 1) / 50 = 1, so its case has to
// live in bindSecondGroup and not bindFirstGroup.
layoutIds.put(R.layout.activity_web_app, 51);
layoutIds.put(R.layout.activity_web_app_details, 52);
layoutIds.put(R.layout.activity_web_apps, 53);
layoutIds.put(R.layout.conversation_shared_audio_item, 54);
layoutIds.put(R.layout.conversation_shared_file_item, 55);
layoutIds.put(R.layout.conversation_shared_link_item, 56);
layoutIds.put(R.layout.conversation_shared_media_header, 57);
layoutIds.put(R.layout.conversation_shared_media_header_card, 58);
layoutIds.put(R.layout.conversation_shared_media_item, 59);
layoutIds.put(R.layout.custom_toast, 60);
layoutIds.put(R.layout.fragemnt_search_common, 61);
layoutIds.put(R.layout.fragment_approved_readers, 62);
layoutIds.put(R.layout.fragment_audio, 63);
layoutIds.put(R.layout.fragment_blocked_readers, 64);
layoutIds.put(R.layout.fragment_blogs_subscriptions, 65);
layoutIds.put(R.layout.fragment_call_history, 66);
layoutIds.put(R.layout.fragment_change_password, 67);
layoutIds.put(R.layout.fragment_change_password_old, 68);
layoutIds.put(R.layout.fragment_conversation_attachment_type_selector_dialog, 69);
layoutIds.put(R.layout.fragment_conversation_menu_dialog, 70);
layoutIds.put(R.layout.fragment_conversation_message_options_dialog, 71);
layoutIds.put(R.layout.fragment_conversation_options_dialog, 72);
layoutIds.put(R.layout.fragment_conversation_shared_media, 73);
layoutIds.put(R.layout.fragment_conversation_types, 74);
layoutIds.put(R.layout.fragment_edit_user_profile, 75);
layoutIds.put(R.layout.fragment_gallery_attachments, 76);
layoutIds.put(R.layout.fragment_invite_method_dialog, 77);
layoutIds.put(R.layout.fragment_links, 78);
layoutIds.put(R.layout.fragment_messenger_invoice, 79);
layoutIds.put(R.layout.fragment_messenger_transaction, 80);
layoutIds.put(R.layout.fragment_mute_notifications_period_selector_dialog, 81);
layoutIds.put(R.layout.fragment_new_comment, 82);
layoutIds.put(R.layout.fragment_new_post, 83);
layoutIds.put(R.layout.fragment_new_wallet, 84);
layoutIds.put(R.layout.fragment_news_feed, 85);
layoutIds.put(R.layout.fragment_notifications_list, 86);
layoutIds.put(R.layout.fragment_onboarding_page, 87);
layoutIds.put(R.layout.fragment_photo, 88);
layoutIds.put(R.layout.fragment_posts, 89);
layoutIds.put(R.layout.fragment_readers, 90);
layoutIds.put(R.layout.fragment_requests_readers, 91);
layoutIds.put(R.layout.fragment_reset_password, 92);
layoutIds.put(R.layout.fragment_reset_password_email, 93);
layoutIds.put(R.layout.fragment_select_location_dialog, 94);
layoutIds.put(R.layout.fragment_setup_2fa, 95);
layoutIds.put(R.layout.fragment_transactions_list, 96);
layoutIds.put(R.layout.fragment_user_menu, 97);
layoutIds.put(R.layout.fragment_user_qr_code, 98);
layoutIds.put(R.layout.fragment_video, 99);
// Slot 100 still belongs to the second block, because (100 - 1) / 50 = 1.
layoutIds.put(R.layout.fragment_wallets_2fa_copy_code, 100);
// Slot 101 opens the third block, because (101 - 1) / 50 = 2, so its case sits in bindThirdGroup.
layoutIds.put(R.layout.fragment_wallets_2fa_enable, 101);
layoutIds.put(R.layout.fragment_wallets_2fa_enter_code, 102);
layoutIds.put(R.layout.fragment_wallets_done, 103);
layoutIds.put(R.layout.fragment_wallets_list, 104);
layoutIds.put(R.layout.fragment_wallets_list_search, 105);
layoutIds.put(R.layout.fragment_wallets_sign_in, 106);
layoutIds.put(R.layout.fragment_wallets_sign_up_1, 107);
layoutIds.put(R.layout.fragment_wallets_sign_up_2, 108);
layoutIds.put(R.layout.fragment_wallets_startup, 109);
layoutIds.put(R.layout.item_audio_attachments, 110);
layoutIds.put(R.layout.item_call_history, 111);
layoutIds.put(R.layout.item_conversation_editor_draft_thumbnail, 112);
layoutIds.put(R.layout.item_file_attachments_directory, 113);
layoutIds.put(R.layout.item_file_attachments_file, 114);
layoutIds.put(R.layout.item_gallery_attachments, 115);
layoutIds.put(R.layout.item_recipient_shared_wallet, 116);
layoutIds.put(R.layout.item_suggested_blog, 117);
layoutIds.put(R.layout.item_web_app, 118);
layoutIds.put(R.layout.item_web_app_simple, 119);
layoutIds.put(R.layout.my_blog_bottom_menu, 120);
layoutIds.put(R.layout.partial_activity_transaction_info_header, 121);
layoutIds.put(R.layout.partial_activity_transaction_info_wallet_info, 122);
layoutIds.put(R.layout.readers_bottom_menu, 123);
layoutIds.put(R.layout.tile_blog, 124);
layoutIds.put(R.layout.tile_transaction_wallet, 125);
layoutIds.put(R.layout.tile_wallet_info, 126);
layoutIds.put(R.layout.view_active_group_video_call, 127);
layoutIds.put(R.layout.view_blocked_contact, 128);
layoutIds.put(R.layout.view_bottom_navigation_badge, 129);
layoutIds.put(R.layout.view_call_history_title, 130);
layoutIds.put(R.layout.view_cancelable_circular_progress, 131);
layoutIds.put(R.layout.view_conversation_attachments_panel, 132);
layoutIds.put(R.layout.view_conversation_contextual_search_controls, 133);
layoutIds.put(R.layout.view_conversation_editor_draft, 134);
layoutIds.put(R.layout.view_conversation_input_panel, 135);
layoutIds.put(R.layout.view_conversation_list_item, 136);
layoutIds.put(R.layout.view_conversation_payment, 137);
layoutIds.put(R.layout.view_conversation_shared_link, 138);
layoutIds.put(R.layout.view_conversation_title, 139);
layoutIds.put(R.layout.view_directories_navigator_item, 140);
layoutIds.put(R.layout.view_disappear_messages_reminder, 141);
layoutIds.put(R.layout.view_nickname_suggestions_item, 142);
layoutIds.put(R.layout.view_no_internet_connection, 143);
layoutIds.put(R.layout.view_no_wallets, 144);
layoutIds.put(R.layout.view_otp_code_input, 145);
layoutIds.put(R.layout.view_payment_validation_error, 146);
layoutIds.put(R.layout.view_post_image, 147);
layoutIds.put(R.layout.view_self_destroyed_messages_periods_item, 148);
layoutIds.put(R.layout.view_shared_letknow_contact, 149);
// Slot 150 closes the third block, because (150 - 1) / 50 = 2.
layoutIds.put(R.layout.view_switch_description, 150);
// Slot 151 opens the fourth block, because (151 - 1) / 50 = 3.
layoutIds.put(R.layout.view_transaction_amount, 151);
layoutIds.put(R.layout.view_transaction_details, 152);
layoutIds.put(R.layout.view_user_profile_header, 153);
layoutIds.put(R.layout.view_user_profile_option, 154);
layoutIds.put(R.layout.view_user_profile_option_onclick, 155);
// Slot 156 is the highest: (156 - 1) / 50 = 3. A layout appended as slot 157 would also land in
// block 3 and would need a case 157 in bindFourthGroup, plus a matching tag in LayoutTagLookup.
layoutIds.put(R.layout.view_wallet, 156);
}

  /**
   * Builds bindings for slots 1 to 50. Each case either returns a new binding or throws, so no
   * case falls into the next one. A slot with no case here skips the switch and gets null. The tag
   * check uses String.equals against proxy, so a tag that is not a String, or that names another
   * layout, throws IllegalArgumentException with the layout name and the received tag.
   */
  private ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int latterLayout, Object proxy) {
    // The switch runs on the dense slot, not on the layout id, which keeps the labels small and
    // consecutive.
    switch (latterLayout) {
      // Slot 1 is the lowest slot, and (1 - 1) / 50 = 0 sends it here. Slot 0 never arrives,
      // because getDataBinder treats 0 as an unknown layout.
      case 1: {
          // The expected string is on the left of equals, so a tag of another type compares false
          // and ends in the throw below rather than failing a cast.
          if ("layout/activity_audio_attachments_0".equals(proxy)) {
            // Each call builds a new binding from the component and root view handed to
            // getDataBinder; nothing is cached between calls.
            return new news.letknow.binding.SearchListFragmentBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_audio_attachments is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 2, group (2 - 1) / 50 = 0. getLayoutId maps this tag back to the layout id that
      // layoutIds turns into 2, so both directions agree.
      case 2: {
          if ("layout/activity_blog_0".equals(proxy)) {
            return new news.letknow.binding.BlogPostsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_blog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 3. A root view tagged for slot 2 that reached this case would fail the equals check
      // and throw, rather than being bound as this class.
      case 3: {
          if ("layout/activity_blog_privacy_0".equals(proxy)) {
            return new news.letknow.binding.MyBlogSwitchesBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_blog_privacy is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 4, group 0. Like every case here, it ends in a return or a throw, so control never
      // runs on into slot 5.
      case 4: {
          if ("layout/activity_blog_profile_0".equals(proxy)) {
            return new news.letknow.binding.PostNotificationBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_blog_profile is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 5. The thrown message joins the layout name with the received tag, so a mismatch
      // shows which tag the view actually carried.
      case 5: {
          if ("layout/activity_contact_avatar_0".equals(proxy)) {
            return new news.letknow.binding.PhotoViewerBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_contact_avatar is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 6, group (6 - 1) / 50 = 0. Giving this layout another slot in layoutIds without
      // moving this case would send its views to another tag check, which throws.
      case 6: {
          if ("layout/activity_container_0".equals(proxy)) {
            return new news.letknow.binding.RootConstraintBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 7. The tag must match character for character, including the "layout/" prefix and the
      // "_0" suffix.
      case 7: {
          if ("layout/activity_container_toolbar_0".equals(proxy)) {
            return new news.letknow.binding.ToolbarButtonBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_container_toolbar is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 8, group 0. Which binding class is built depends only on the slot, so the label here
      // and the value stored in layoutIds must name the same layout.
      case 8: {
          if ("layout/activity_conversation_list_archive_0".equals(proxy)) {
            return new news.letknow.binding.MainLayoutBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_conversation_list_archive is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 9, (9 - 1) / 50 = 0. The string compared here is also this layout's key in
      // LayoutTagLookup.
      case 9: {
          if ("layout/activity_conversation_shared_media_0".equals(proxy)) {
            return new news.letknow.binding.PagerLayoutBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_conversation_shared_media is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 10. A tag that is not a String fails equals and reaches the throw, where string
      // concatenation prints it through its toString.
      case 10: {
          if ("layout/activity_create_profile_0".equals(proxy)) {
            return new news.letknow.binding.OnboardingBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_create_profile is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 11, group 0. A new binding object comes back on every matching call.
      case 11: {
          if ("layout/activity_edit_blog_0".equals(proxy)) {
            return new news.letknow.binding.ActivityEditBlogBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_edit_blog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 12, (12 - 1) / 50 = 0. The tag for slot 11 fails here and throws, even though the two
      // layouts sit next to each other in the table.
      case 12: {
          if ("layout/activity_edit_user_profile_0".equals(proxy)) {
            return new news.letknow.binding.ActivityEditUserProfileBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_edit_user_profile is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 13. Only an exact tag match reaches the constructor; every other tag ends in
      // IllegalArgumentException.
      case 13: {
          if ("layout/activity_file_attachments_0".equals(proxy)) {
            return new news.letknow.binding.ActivityFileAttachmentsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_file_attachments is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 14, group 0. Its tag string must also appear as a key in LayoutTagLookup, so that
      // getLayoutId can resolve it.
      case 14: {
          if ("layout/activity_messenger_invoice_confirmation_0".equals(proxy)) {
            return new news.letknow.binding.ActivityMessengerInvoiceConfirmationBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_messenger_invoice_confirmation is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 15, (15 - 1) / 50 = 0.
      case 15: {
          if ("layout/activity_messenger_invoice_details_0".equals(proxy)) {
            return new news.letknow.binding.ActivityMessengerInvoiceDetailsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_messenger_invoice_details is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 16. Moving it past 50 in layoutIds would make this case unreachable, because
      // getDataBinder would then pick a different method.
      case 16: {
          if ("layout/activity_messenger_pay_invoice_0".equals(proxy)) {
            return new news.letknow.binding.WalletPaymentBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_messenger_pay_invoice is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 17, group 0. The check is case-sensitive, as String.equals is.
      case 17: {
          if ("layout/activity_messenger_pay_invoice_confirmation_0".equals(proxy)) {
            return new news.letknow.binding.WalletTransferBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_messenger_pay_invoice_confirmation is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 18, (18 - 1) / 50 = 0. A missing tag never gets this far, because getDataBinder
      // throws on null first.
      case 18: {
          if ("layout/activity_messenger_payment_modes_0".equals(proxy)) {
            return new news.letknow.binding.ToolbarPagerBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_messenger_payment_modes is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 19. A mismatched tag throws and no binding is returned, so the caller never receives
      // a half-matched object.
      case 19: {
          if ("layout/activity_messenger_transaction_confirmation_0".equals(proxy)) {
            return new news.letknow.binding.SendMoneyBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_messenger_transaction_confirmation is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 20, group 0.
      case 20: {
          if ("layout/activity_my_bookmarks_0".equals(proxy)) {
            return new news.letknow.binding.PlainLayoutBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_my_bookmarks is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 21, (21 - 1) / 50 = 0. The label and the value put for this layout in layoutIds must
      // both be 21.
      case 21: {
          if ("layout/activity_my_posts_0".equals(proxy)) {
            return new news.letknow.binding.TabsToolbarPagerBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_my_posts is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 22. The tag string has to equal the LayoutTagLookup key for the same layout, or the
      // two lookups disagree.
      case 22: {
          if ("layout/activity_my_readers_0".equals(proxy)) {
            return new news.letknow.binding.ReadersSearchBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_my_readers is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 23, group 0. It returns or throws, with no fall-through into slot 24.
      case 23: {
          if ("layout/activity_new_comment_0".equals(proxy)) {
            return new news.letknow.binding.AddAttachmentBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_new_comment is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 24, (24 - 1) / 50 = 0.
      case 24: {
          if ("layout/activity_onboarding_0".equals(proxy)) {
            return new news.letknow.binding.OnboardingScreenBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 25. A tag from a neighbouring layout fails equals here and throws, naming this layout
      // in the message.
      case 25: {
          if ("layout/activity_post_details_0".equals(proxy)) {
            return new news.letknow.binding.PostDetailBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_post_details is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 26, group 0.
      case 26: {
          if ("layout/activity_preferences_0".equals(proxy)) {
            return new news.letknow.binding.ToolbarLayoutBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 27, (27 - 1) / 50 = 0. The "_0" suffix is part of the required tag, so a tag with any
      // other suffix throws.
      case 27: {
          if ("layout/activity_qr_code_scanner_0".equals(proxy)) {
            return new news.letknow.binding.ScannerBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_qr_code_scanner is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 28.
      case 28: {
          if ("layout/activity_readers_0".equals(proxy)) {
            return new news.letknow.binding.SearchAppBarBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_readers is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 29, group 0. The same tag string maps back to this layout's id through getLayoutId.
      case 29: {
          if ("layout/activity_receive_transaction_0".equals(proxy)) {
            return new news.letknow.binding.ReceiveWalletBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_receive_transaction is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 30, (30 - 1) / 50 = 0.
      case 30: {
          if ("layout/activity_recipient_shared_wallets_0".equals(proxy)) {
            return new news.letknow.binding.WalletsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_recipient_shared_wallets is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 31. A new binding is created on every matching call.
      case 31: {
          if ("layout/activity_scribble_0".equals(proxy)) {
            return new news.letknow.binding.ScribbleBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_scribble is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 32, group 0. It compares against a different string from slot 33, so each of the two
      // tags reaches only its own binding class.
      case 32: {
          if ("layout/activity_search_0".equals(proxy)) {
            return new news.letknow.binding.SearchBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 33, (33 - 1) / 50 = 0.
      case 33: {
          if ("layout/activity_search_chat_0".equals(proxy)) {
            return new news.letknow.binding.SearchBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_search_chat is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 34. Only the exact tag is accepted; anything else throws with the received value.
      case 34: {
          if ("layout/activity_search_my_readings_0".equals(proxy)) {
            return new news.letknow.binding.SearchToolbarBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_search_my_readings is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 35, group 0.
      case 35: {
          if ("layout/activity_select_sticker_0".equals(proxy)) {
            return new news.letknow.binding.TabsPagerBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_select_sticker is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 36, (36 - 1) / 50 = 0. The label must stay equal to the slot put for this layout in
      // layoutIds.
      case 36: {
          if ("layout/activity_self_destroyed_messages_period_selector_0".equals(proxy)) {
            return new news.letknow.binding.ActivitySelfDestroyedMessagesPeriodSelectorBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_self_destroyed_messages_period_selector is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 37.
      case 37: {
          if ("layout/activity_send_transaction_0".equals(proxy)) {
            return new news.letknow.binding.ActivitySendTransactionBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_send_transaction is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 38, group 0. It returns or throws, with no fall-through.
      case 38: {
          if ("layout/activity_shared_media_0".equals(proxy)) {
            return new news.letknow.binding.ActivitySharedMediaBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_shared_media is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 39, (39 - 1) / 50 = 0.
      case 39: {
          if ("layout/activity_sounds_preferences_0".equals(proxy)) {
            return new news.letknow.binding.ActivitySoundsPreferencesBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_sounds_preferences is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 40. A non-String tag fails equals and throws, printed through toString.
      case 40: {
          if ("layout/activity_suggested_blogs_0".equals(proxy)) {
            return new news.letknow.binding.ActivitySuggestedBlogsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_suggested_blogs is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 41, group 0.
      case 41: {
          if ("layout/activity_transaction_confirmation_0".equals(proxy)) {
            return new news.letknow.binding.WalletAmountBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_transaction_confirmation is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 42, (42 - 1) / 50 = 0.
      case 42: {
          if ("layout/activity_transaction_info_0".equals(proxy)) {
            return new news.letknow.binding.TransactionDetailsBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_transaction_info is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 43. The tag must carry the "layout/" prefix and "_0" suffix exactly as written here.
      case 43: {
          if ("layout/activity_transaction_otp_code_0".equals(proxy)) {
            return new news.letknow.binding.OtpCodeBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_transaction_otp_code is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 44, group 0.
      case 44: {
          if ("layout/activity_transactions_list_0".equals(proxy)) {
            return new news.letknow.binding.ToolbarTabsPagerBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_transactions_list is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 45, (45 - 1) / 50 = 0.
      case 45: {
          if ("layout/activity_transactions_search_0".equals(proxy)) {
            return new news.letknow.binding.SearchContainerBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_transactions_search is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 46. The tag string doubles as this layout's key in LayoutTagLookup.
      case 46: {
          if ("layout/activity_update_nickname_0".equals(proxy)) {
            return new news.letknow.binding.NicknameValidationBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_update_nickname is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 47, group 0.
      case 47: {
          if ("layout/activity_user_profile_0".equals(proxy)) {
            return new news.letknow.binding.UserProfileBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 48, (48 - 1) / 50 = 0.
      case 48: {
          if ("layout/activity_wallet_info_0".equals(proxy)) {
            return new news.letknow.binding.WalletFragmentBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_wallet_info is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 49. A mismatch throws IllegalArgumentException, not the RuntimeException that
      // getDataBinder uses for a null tag.
      case 49: {
          if ("layout/activity_wallet_qr_scanner_0".equals(proxy)) {
            return new news.letknow.binding.ScannerBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_wallet_qr_scanner is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 50 is the last label in this method: (50 - 1) / 50 = 0, while 51 already belongs to
      // bindSecondGroup.
      case 50: {
          if ("layout/activity_wallet_settings_0".equals(proxy)) {
            return new news.letknow.binding.SettingsBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_wallet_settings is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
    }
    // Reached only for a slot that has no case above. getDataBinder sends only slots 1 to 50 here,
    // so it never gets this null; a direct caller passing another slot would.
    return null;
  }

  /**
   * Builds bindings for slots 51 to 100, which are the slots where (slot - 1) / 50 = 1. It follows
   * the same return-or-throw pattern as bindFirstGroup, and a slot outside that range leaves the
   * switch and returns null.
   */
  private ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int latterLayout, Object proxy) {
    // The labels continue the numbering from the first block, so the slot number itself is matched
    // here, not its offset inside the block.
    switch (latterLayout) {
      // Slot 51, (51 - 1) / 50 = 1, the first slot of this block.
      case 51: {
          // As in the first block, the literal is on the left of equals, so a tag of another type
          // reaches the throw below.
          if ("layout/activity_web_app_0".equals(proxy)) {
            return new news.letknow.binding.WebViewBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_web_app is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 52, group 1.
      case 52: {
          if ("layout/activity_web_app_details_0".equals(proxy)) {
            return new news.letknow.binding.ProfileDetailBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_web_app_details is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 53. An exact tag match is required; other tags throw with the received value in the
      // message.
      case 53: {
          if ("layout/activity_web_apps_0".equals(proxy)) {
            return new news.letknow.binding.ToolbarListBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for activity_web_apps is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 54, (54 - 1) / 50 = 1.
      case 54: {
          if ("layout/conversation_shared_audio_item_0".equals(proxy)) {
            return new news.letknow.binding.AudioItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for conversation_shared_audio_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 55. The tag compared here is also this layout's LayoutTagLookup key.
      case 55: {
          if ("layout/conversation_shared_file_item_0".equals(proxy)) {
            return new news.letknow.binding.DocumentItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for conversation_shared_file_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 56, group 1.
      case 56: {
          if ("layout/conversation_shared_link_item_0".equals(proxy)) {
            return new news.letknow.binding.SharedLinkBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for conversation_shared_link_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 57, (57 - 1) / 50 = 1. Slot 58's tag differs only by a trailing "_card" before "_0",
      // and it fails this check.
      case 57: {
          if ("layout/conversation_shared_media_header_0".equals(proxy)) {
            return new news.letknow.binding.SingleTextBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for conversation_shared_media_header is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 58. The reverse mismatch also holds: slot 57's tag fails here and throws.
      case 58: {
          if ("layout/conversation_shared_media_header_card_0".equals(proxy)) {
            return new news.letknow.binding.PostTextBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for conversation_shared_media_header_card is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 59, group 1.
      case 59: {
          if ("layout/conversation_shared_media_item_0".equals(proxy)) {
            return new news.letknow.binding.SquareThumbnailBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for conversation_shared_media_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 60, (60 - 1) / 50 = 1.
      case 60: {
          if ("layout/custom_toast_0".equals(proxy)) {
            return new news.letknow.binding.CustomToastBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 61. The layout name in the tag must match the table entry character for character.
      case 61: {
          if ("layout/fragemnt_search_common_0".equals(proxy)) {
            return new news.letknow.binding.RecentSearchBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragemnt_search_common is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 62, group 1. The case returns or throws and never falls through.
      case 62: {
          if ("layout/fragment_approved_readers_0".equals(proxy)) {
            return new news.letknow.binding.FragmentApprovedReadersBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_approved_readers is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 63, (63 - 1) / 50 = 1.
      case 63: {
          if ("layout/fragment_audio_0".equals(proxy)) {
            return new news.letknow.binding.FragmentAudioBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 64.
      case 64: {
          if ("layout/fragment_blocked_readers_0".equals(proxy)) {
            return new news.letknow.binding.FragmentBlockedReadersBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_blocked_readers is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 65, group 1. The label must equal the slot that layoutIds stores for this layout.
      case 65: {
          if ("layout/fragment_blogs_subscriptions_0".equals(proxy)) {
            return new news.letknow.binding.FragmentBlogsSubscriptionsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_blogs_subscriptions is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 66, (66 - 1) / 50 = 1.
      case 66: {
          if ("layout/fragment_call_history_0".equals(proxy)) {
            return new news.letknow.binding.FragmentCallHistoryBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_call_history is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 67. Slot 68's tag shares this prefix but ends in "_old_0", so it fails this check and
      // throws.
      case 67: {
          if ("layout/fragment_change_password_0".equals(proxy)) {
            return new news.letknow.binding.ChangePasswordBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 68, group 1. Only the "_old_0" tag reaches this constructor.
      case 68: {
          if ("layout/fragment_change_password_old_0".equals(proxy)) {
            return new news.letknow.binding.ChangePasswordBindingImpl2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_change_password_old is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 69, (69 - 1) / 50 = 1.
      case 69: {
          if ("layout/fragment_conversation_attachment_type_selector_dialog_0".equals(proxy)) {
            return new news.letknow.binding.AttachmentTypesBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_conversation_attachment_type_selector_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 70. A non-String tag fails equals and throws, printed through toString.
      case 70: {
          if ("layout/fragment_conversation_menu_dialog_0".equals(proxy)) {
            return new news.letknow.binding.ProfileSettingsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_conversation_menu_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 71, group 1.
      case 71: {
          if ("layout/fragment_conversation_message_options_dialog_0".equals(proxy)) {
            return new news.letknow.binding.MessageActionsBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_conversation_message_options_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 72, (72 - 1) / 50 = 1.
      case 72: {
          if ("layout/fragment_conversation_options_dialog_0".equals(proxy)) {
            return new news.letknow.binding.ChatOptionsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_conversation_options_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 73. A new binding is created on each matching call.
      case 73: {
          if ("layout/fragment_conversation_shared_media_0".equals(proxy)) {
            return new news.letknow.binding.NoItemsFragmentBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_conversation_shared_media is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 74, group 1.
      case 74: {
          if ("layout/fragment_conversation_types_0".equals(proxy)) {
            return new news.letknow.binding.PagerTabsScreenBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_conversation_types is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 75, (75 - 1) / 50 = 1.
      case 75: {
          if ("layout/fragment_edit_user_profile_0".equals(proxy)) {
            return new news.letknow.binding.EditProfileFormBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_edit_user_profile is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 76. The tag string is also the LayoutTagLookup key that getLayoutId resolves.
      case 76: {
          if ("layout/fragment_gallery_attachments_0".equals(proxy)) {
            return new news.letknow.binding.BucketsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_gallery_attachments is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 77, group 1.
      case 77: {
          if ("layout/fragment_invite_method_dialog_0".equals(proxy)) {
            return new news.letknow.binding.ShareButtons(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_invite_method_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 78, (78 - 1) / 50 = 1.
      case 78: {
          if ("layout/fragment_links_0".equals(proxy)) {
            return new news.letknow.binding.SharedMediaListBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_links is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 79. A mismatch throws IllegalArgumentException naming this layout.
      case 79: {
          if ("layout/fragment_messenger_invoice_0".equals(proxy)) {
            return new news.letknow.binding.SendPaymentFormBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_messenger_invoice is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 80, group 1.
      case 80: {
          if ("layout/fragment_messenger_transaction_0".equals(proxy)) {
            return new news.letknow.binding.TransferAmountBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_messenger_transaction is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 81, (81 - 1) / 50 = 1.
      case 81: {
          if ("layout/fragment_mute_notifications_period_selector_dialog_0".equals(proxy)) {
            return new news.letknow.binding.MuteOptionsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_mute_notifications_period_selector_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 82. The tag must match exactly, including the "_0" suffix.
      case 82: {
          if ("layout/fragment_new_comment_0".equals(proxy)) {
            return new news.letknow.binding.CommentComposerFullBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_new_comment is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 83, group 1.
      case 83: {
          if ("layout/fragment_new_post_0".equals(proxy)) {
            return new news.letknow.binding.PostItemBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_new_post is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 84, (84 - 1) / 50 = 1.
      case 84: {
          if ("layout/fragment_new_wallet_0".equals(proxy)) {
            return new news.letknow.binding.WalletSettingsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_new_wallet is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 85. The case returns or throws and never falls into slot 86.
      case 85: {
          if ("layout/fragment_news_feed_0".equals(proxy)) {
            return new news.letknow.binding.ProfileHeaderBinding3(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 86, group 1.
      case 86: {
          if ("layout/fragment_notifications_list_0".equals(proxy)) {
            return new news.letknow.binding.FragmentNotificationsListBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 87, (87 - 1) / 50 = 1.
      case 87: {
          if ("layout/fragment_onboarding_page_0".equals(proxy)) {
            return new news.letknow.binding.FragmentOnboardingPageBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 88. Only this exact tag builds the binding; any other tag throws.
      case 88: {
          if ("layout/fragment_photo_0".equals(proxy)) {
            return new news.letknow.binding.FragmentPhotoBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 89, group 1.
      case 89: {
          if ("layout/fragment_posts_0".equals(proxy)) {
            return new news.letknow.binding.FragmentPostsBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_posts is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 90, (90 - 1) / 50 = 1.
      case 90: {
          if ("layout/fragment_readers_0".equals(proxy)) {
            return new news.letknow.binding.FragmentReadersBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_readers is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 91. The label must equal the value put for this layout in layoutIds.
      case 91: {
          if ("layout/fragment_requests_readers_0".equals(proxy)) {
            return new news.letknow.binding.ReadersListBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_requests_readers is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 92, group 1. Slot 93's tag adds "_email" before "_0" and fails this check.
      case 92: {
          if ("layout/fragment_reset_password_0".equals(proxy)) {
            return new news.letknow.binding.ForgotPasswordBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 93, (93 - 1) / 50 = 1.
      case 93: {
          if ("layout/fragment_reset_password_email_0".equals(proxy)) {
            return new news.letknow.binding.ForgotPasswordBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_reset_password_email is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 94.
      case 94: {
          if ("layout/fragment_select_location_dialog_0".equals(proxy)) {
            return new news.letknow.binding.LocationBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_select_location_dialog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 95, group 1.
      case 95: {
          if ("layout/fragment_setup_2fa_0".equals(proxy)) {
            return new news.letknow.binding.TwoFactorSetupBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_setup_2fa is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 96, (96 - 1) / 50 = 1.
      case 96: {
          if ("layout/fragment_transactions_list_0".equals(proxy)) {
            return new news.letknow.binding.WalletsFilterBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_transactions_list is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 97. A new binding is returned per matching call.
      case 97: {
          if ("layout/fragment_user_menu_0".equals(proxy)) {
            return new news.letknow.binding.UserProfileMenuBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_user_menu is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 98, group 1.
      case 98: {
          if ("layout/fragment_user_qr_code_0".equals(proxy)) {
            return new news.letknow.binding.ReceiveAddressScreenBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_user_qr_code is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 99, (99 - 1) / 50 = 1.
      case 99: {
          if ("layout/fragment_video_0".equals(proxy)) {
            return new news.letknow.binding.SharedMediaListBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 100 is the last label here: (100 - 1) / 50 = 1, while slot 101 belongs to
      // bindThirdGroup.
      case 100: {
          if ("layout/fragment_wallets_2fa_copy_code_0".equals(proxy)) {
            return new news.letknow.binding.Auth2faCodeBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_2fa_copy_code is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
    }
    // Reached only for a slot outside 51 to 100, which getDataBinder never sends here, so null
    // reaches only a direct caller passing such a slot.
    return null;
  }

  /**
   * Builds bindings for slots 101 to 150, where (slot - 1) / 50 = 2. It uses the same pattern:
   * return on an exact tag match, throw on a mismatch, and return null after the switch for an
   * unlisted slot.
   */
  private ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int latterLayout, Object proxy) {
    // The labels are the absolute slot numbers from layoutIds, not offsets within the block.
    switch (latterLayout) {
      // Slot 101, (101 - 1) / 50 = 2, the first slot of this block.
      case 101: {
          if ("layout/fragment_wallets_2fa_enable_0".equals(proxy)) {
            return new news.letknow.binding.TwoFactorBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_2fa_enable is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 102, group 2.
      case 102: {
          if ("layout/fragment_wallets_2fa_enter_code_0".equals(proxy)) {
            return new news.letknow.binding.OtpInputBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_2fa_enter_code is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 103. An exact tag match is required; other tags throw with the received value.
      case 103: {
          if ("layout/fragment_wallets_done_0".equals(proxy)) {
            return new news.letknow.binding.ForwardEmailBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_done is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 104, (104 - 1) / 50 = 2. Slot 105's tag adds "_search" and fails this check.
      case 104: {
          if ("layout/fragment_wallets_list_0".equals(proxy)) {
            return new news.letknow.binding.WalletsListFragmentBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_list is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 105, group 2.
      case 105: {
          if ("layout/fragment_wallets_list_search_0".equals(proxy)) {
            return new news.letknow.binding.WalletsListBinding3(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_list_search is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 106, (106 - 1) / 50 = 2.
      case 106: {
          if ("layout/fragment_wallets_sign_in_0".equals(proxy)) {
            return new news.letknow.binding.SignInBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_sign_in is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 107. The tag ends in "_1_0"; the trailing "_0" is the same suffix every tag in this
      // mapper carries.
      case 107: {
          if ("layout/fragment_wallets_sign_up_1_0".equals(proxy)) {
            return new news.letknow.binding.SignupBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_sign_up_1 is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 108, group 2. Slot 107's tag fails here and throws.
      case 108: {
          if ("layout/fragment_wallets_sign_up_2_0".equals(proxy)) {
            return new news.letknow.binding.DraftBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_sign_up_2 is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 109, (109 - 1) / 50 = 2.
      case 109: {
          if ("layout/fragment_wallets_startup_0".equals(proxy)) {
            return new news.letknow.binding.FragmentWalletsStartupBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for fragment_wallets_startup is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 110. The tag string is also this layout's key in LayoutTagLookup.
      case 110: {
          if ("layout/item_audio_attachments_0".equals(proxy)) {
            return new news.letknow.binding.ItemAudioAttachmentsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_audio_attachments is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 111, group 2.
      case 111: {
          if ("layout/item_call_history_0".equals(proxy)) {
            return new news.letknow.binding.ItemCallHistoryBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_call_history is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 112, (112 - 1) / 50 = 2.
      case 112: {
          if ("layout/item_conversation_editor_draft_thumbnail_0".equals(proxy)) {
            return new news.letknow.binding.MediaItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_conversation_editor_draft_thumbnail is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 113. Slot 114's tag ends "_file_0" instead of "_directory_0", so it fails here.
      case 113: {
          if ("layout/item_file_attachments_directory_0".equals(proxy)) {
            return new news.letknow.binding.FileAttachmentsDirectoryBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_file_attachments_directory is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 114, group 2.
      case 114: {
          if ("layout/item_file_attachments_file_0".equals(proxy)) {
            return new news.letknow.binding.FileAttachmentsItemBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_file_attachments_file is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 115, (115 - 1) / 50 = 2.
      case 115: {
          if ("layout/item_gallery_attachments_0".equals(proxy)) {
            return new news.letknow.binding.SelectableThumbnailBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_gallery_attachments is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 116. The case returns or throws, with no fall-through.
      case 116: {
          if ("layout/item_recipient_shared_wallet_0".equals(proxy)) {
            return new news.letknow.binding.SharedWalletItemBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_recipient_shared_wallet is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 117, group 2.
      case 117: {
          if ("layout/item_suggested_blog_0".equals(proxy)) {
            return new news.letknow.binding.SuggestedBlogBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_suggested_blog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 118, (118 - 1) / 50 = 2. Slot 119's tag adds "_simple" and fails this check.
      case 118: {
          if ("layout/item_web_app_0".equals(proxy)) {
            return new news.letknow.binding.WebAppItemBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_web_app is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 119.
      case 119: {
          if ("layout/item_web_app_simple_0".equals(proxy)) {
            return new news.letknow.binding.ItemNameRunBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for item_web_app_simple is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 120, group 2.
      case 120: {
          if ("layout/my_blog_bottom_menu_0".equals(proxy)) {
            return new news.letknow.binding.BlogSettingsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for my_blog_bottom_menu is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 121, (121 - 1) / 50 = 2.
      case 121: {
          if ("layout/partial_activity_transaction_info_header_0".equals(proxy)) {
            return new news.letknow.binding.TransactionDetailBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for partial_activity_transaction_info_header is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 122. The label must equal the slot stored for this layout in layoutIds.
      case 122: {
          if ("layout/partial_activity_transaction_info_wallet_info_0".equals(proxy)) {
            return new news.letknow.binding.WalletItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for partial_activity_transaction_info_wallet_info is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 123, group 2.
      case 123: {
          if ("layout/readers_bottom_menu_0".equals(proxy)) {
            return new news.letknow.binding.ReaderOptionsBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for readers_bottom_menu is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 124, (124 - 1) / 50 = 2.
      case 124: {
          if ("layout/tile_blog_0".equals(proxy)) {
            return new news.letknow.binding.BlogCountersBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for tile_blog is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 125. A non-String tag fails equals and throws, printed through toString.
      case 125: {
          if ("layout/tile_transaction_wallet_0".equals(proxy)) {
            return new news.letknow.binding.WalletConfirmationBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for tile_transaction_wallet is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 126, group 2.
      case 126: {
          if ("layout/tile_wallet_info_0".equals(proxy)) {
            return new news.letknow.binding.WalletItemBinding3(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for tile_wallet_info is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 127, (127 - 1) / 50 = 2.
      case 127: {
          if ("layout/view_active_group_video_call_0".equals(proxy)) {
            return new news.letknow.binding.ReturnToCallBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_active_group_video_call is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 128. A new binding is created on every matching call.
      case 128: {
          if ("layout/view_blocked_contact_0".equals(proxy)) {
            return new news.letknow.binding.UnblockBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_blocked_contact is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 129, group 2.
      case 129: {
          if ("layout/view_bottom_navigation_badge_0".equals(proxy)) {
            return new news.letknow.binding.CountBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_bottom_navigation_badge is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 130, (130 - 1) / 50 = 2.
      case 130: {
          if ("layout/view_call_history_title_0".equals(proxy)) {
            return new news.letknow.binding.TitleBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_call_history_title is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 131. Only this exact tag builds the binding.
      case 131: {
          if ("layout/view_cancelable_circular_progress_0".equals(proxy)) {
            return new news.letknow.binding.ProgressDialogBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_cancelable_circular_progress is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 132, group 2.
      case 132: {
          if ("layout/view_conversation_attachments_panel_0".equals(proxy)) {
            return new news.letknow.binding.AttachmentsMenuBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_attachments_panel is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 133, (133 - 1) / 50 = 2.
      case 133: {
          if ("layout/view_conversation_contextual_search_controls_0".equals(proxy)) {
            return new news.letknow.binding.OccurrencesBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_contextual_search_controls is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 134. The tag must match the LayoutTagLookup key for the same layout.
      case 134: {
          if ("layout/view_conversation_editor_draft_0".equals(proxy)) {
            return new news.letknow.binding.ViewConversationEditorDraftBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_editor_draft is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 135, group 2.
      case 135: {
          if ("layout/view_conversation_input_panel_0".equals(proxy)) {
            return new news.letknow.binding.ViewConversationInputPanelBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_input_panel is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 136, (136 - 1) / 50 = 2.
      case 136: {
          if ("layout/view_conversation_list_item_0".equals(proxy)) {
            return new news.letknow.binding.ViewConversationListItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_list_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 137. A mismatch throws IllegalArgumentException naming this layout.
      case 137: {
          if ("layout/view_conversation_payment_0".equals(proxy)) {
            return new news.letknow.binding.ViewConversationPaymentBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_payment is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 138, group 2.
      case 138: {
          if ("layout/view_conversation_shared_link_0".equals(proxy)) {
            return new news.letknow.binding.ViewConversationSharedLinkBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_shared_link is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 139, (139 - 1) / 50 = 2.
      case 139: {
          if ("layout/view_conversation_title_0".equals(proxy)) {
            return new news.letknow.binding.ConversationTitleBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_conversation_title is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 140. The case returns or throws and never falls into slot 141.
      case 140: {
          if ("layout/view_directories_navigator_item_0".equals(proxy)) {
            return new news.letknow.binding.DirectoriesNavigatorItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_directories_navigator_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 141, group 2.
      case 141: {
          if ("layout/view_disappear_messages_reminder_0".equals(proxy)) {
            return new news.letknow.binding.DisappearMessagesReminderBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_disappear_messages_reminder is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 142, (142 - 1) / 50 = 2.
      case 142: {
          if ("layout/view_nickname_suggestions_item_0".equals(proxy)) {
            return new news.letknow.binding.NicknameSuggestionItemBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_nickname_suggestions_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 143. The "_0" suffix is required; any other suffix throws.
      case 143: {
          if ("layout/view_no_internet_connection_0".equals(proxy)) {
            return new news.letknow.binding.NoInternetConnectionBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_no_internet_connection is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 144, group 2.
      case 144: {
          if ("layout/view_no_wallets_0".equals(proxy)) {
            return new news.letknow.binding.CreateAgreementBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_no_wallets is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 145, (145 - 1) / 50 = 2.
      case 145: {
          if ("layout/view_otp_code_input_0".equals(proxy)) {
            return new news.letknow.binding.OtpCodeInputBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_otp_code_input is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 146. The label must stay equal to the value in layoutIds.
      case 146: {
          if ("layout/view_payment_validation_error_0".equals(proxy)) {
            return new news.letknow.binding.ValidationErrorItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_payment_validation_error is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 147, group 2.
      case 147: {
          if ("layout/view_post_image_0".equals(proxy)) {
            return new news.letknow.binding.PostImageItemBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_post_image is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 148, (148 - 1) / 50 = 2.
      case 148: {
          if ("layout/view_self_destroyed_messages_periods_item_0".equals(proxy)) {
            return new news.letknow.binding.SelfDestroyPeriodItemScreenBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_self_destroyed_messages_periods_item is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 149. The tag string also maps back through getLayoutId to this layout's id.
      case 149: {
          if ("layout/view_shared_letknow_contact_0".equals(proxy)) {
            return new news.letknow.binding.ProfileHeaderBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_shared_letknow_contact is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 150 is the last label here: (150 - 1) / 50 = 2, while slot 151 moves to
      // bindFourthGroup.
      case 150: {
          if ("layout/view_switch_description_0".equals(proxy)) {
            return new news.letknow.binding.SwitchDescriptionBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_switch_description is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
    }
    // Reached only for a slot outside 101 to 150, which getDataBinder never routes here.
    return null;
  }

  /**
   * Builds bindings for slots 151 to 156. Block 3 covers slots 151 to 200, so a slot from 157 to
   * 200, for example 160 with (160 - 1) / 50 = 3, would reach this method, match no case and
   * return null.
   */
  private ViewDataBinding bindFourthGroup(DataBindingComponent component, View view, int latterLayout, Object proxy) {
    switch (latterLayout) {
      // Slot 151, (151 - 1) / 50 = 3, the first slot of the last block.
      case 151: {
          if ("layout/view_transaction_amount_0".equals(proxy)) {
            return new news.letknow.binding.TransactionAmountBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_transaction_amount is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 152, group 3.
      case 152: {
          if ("layout/view_transaction_details_0".equals(proxy)) {
            return new news.letknow.binding.WalletDetailsBindingImpl(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_transaction_details is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 153. An exact tag match is required; other tags throw with the received value.
      case 153: {
          if ("layout/view_user_profile_header_0".equals(proxy)) {
            return new news.letknow.binding.ProfileHeaderBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_user_profile_header is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 154, (154 - 1) / 50 = 3. Slot 155's tag adds "_onclick" and fails this check.
      case 154: {
          if ("layout/view_user_profile_option_0".equals(proxy)) {
            return new news.letknow.binding.ProfileOptionBinding(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_user_profile_option is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 155, group 3. Only the "_onclick_0" tag reaches this constructor.
      case 155: {
          if ("layout/view_user_profile_option_onclick_0".equals(proxy)) {
            return new news.letknow.binding.ProfileOptionBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_user_profile_option_onclick is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
      // Slot 156, the highest slot: (156 - 1) / 50 = 3.
      case 156: {
          if ("layout/view_wallet_0".equals(proxy)) {
            return new news.letknow.binding.WalletInfoBinding2(component, view);
          }
          // CHECKSTYLE:OFF
          throw new IllegalArgumentException("The tag for view_wallet is invalid. Received: " + proxy);
          // CHECKSTYLE:ON
        }
    }
    // Returned for slots 157 to 200, which the block arithmetic sends here although layoutIds
    // assigns none of them.
    return null;
  }
  /**
   * Resolves a single root view. It maps the layout id to a slot, requires a non-null tag on the
   * view, picks the binding method for the slot's block of fifty, and returns that method's
   * binding. For example, the id stored for activity_web_app gives slot 51, (51 - 1) / 50 = 1, so
   * bindSecondGroup checks the tag and builds the binding. An unknown id returns null, a missing
   * tag throws RuntimeException, and a wrong tag throws IllegalArgumentException from the group
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id absent from the table, SparseIntArray.get yields 0, which the next test treats as
    // a layout this mapper does not handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Slots start at 1, so a positive value means the id is in the table.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not
      // handle are never required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected before grouping, so the group methods never receive null as proxy
      // from this path.
      if(tag == null) {
        // A missing tag fails here with RuntimeException; a tag that is present but wrong fails
        // later, inside the group method, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Slots 1 to 50: slot 50 gives 49 / 50 = 0 and comes here, while slot 51 gives 50 / 50 = 1
        // and does not.
        case 0:  {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Slots 51 to 100: slot 51 gives 1, and slot 100 gives 99 / 50 = 1.
        case 1:  {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Slots 101 to 150: slot 101 gives 100 / 50 = 2, and slot 150 gives 149 / 50 = 2.
        case 2:  {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
        // Slots 151 and up to 200 give 3. The table stops at 156, which gives 155 / 50 = 3. A slot
        // of 201 or more would give 4 or more, match no branch and fall through to null.
        case 3:  {
          return bindFourthGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown ids (slot 0), and for any slot whose block index has no branch above.
    return null;
  }

  /**
   * Multi-view counterpart of getDataBinder. It keeps the same input checks but binds nothing:
   * after the lookup and tag check, every known layout leads to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same table lookup as the single-view overload, with 0 again meaning a layout
    // this mapper does not handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; any further views in the array are not read.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, the same way the single-view overload
      // does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has only a default branch, so a known layout with a tagged first view gets
      // null, whatever its block.
      switch((localizedLayoutId - 1) / 50) {
        default: {
            return null;
        }
      }
    }
    // Unknown ids also return null, so the only non-null outcome of this overload is the exception
    // for an untagged first view.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id. It returns 0 for a null or unknown tag, the
   * same value layoutIds uses for an id it does not hold.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching LayoutTagLookup means a null tag never triggers that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here initializes LayoutTagLookup and runs its static block. A
    // string that is not a key, such as "layout/activity_blog_1", makes get return null.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // A null result becomes 0 rather than being unboxed, because unboxing null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the other mappers this one depends on. Here that is exactly one: the base adapters
   * mapper from the data binding library, so anything walking these dependencies also reaches that
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on each call rather than shared across calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the tag table in its own nested class means it is built only when getLayoutId first
   * reads it with a non-null tag, not when the outer class is initialized for getDataBinder.
   */
  private static class LayoutTagLookup {
    /**
     * The keys are the same tag strings that the binding methods compare against, and the values
     * are the same layout ids used as keys in layoutIds. So getLayoutId on
     * "layout/activity_blog_0" returns the id that layoutIds maps to slot 2, and getDataBinder
     * with that id then runs the case 2 check, which accepts that tag.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(156);

    static {
      // Entries follow the same order as layoutIds. HashMap.put replaces the value on a repeated
      // key, so each tag must appear only once; here each of the 156 lines uses a different tag.
      layoutIdsByTag.put("layout/activity_audio_attachments_0", R.layout.activity_audio_attachments);
      layoutIdsByTag.put("layout/activity_blog_0", R.layout.activity_blog);
      layoutIdsByTag.put("layout/activity_blog_privacy_0", R.layout.activity_blog_privacy);
      layoutIdsByTag.put("layout/activity_blog_profile_0", R.layout.activity_blog_profile);
      layoutIdsByTag.put("layout/activity_contact_avatar_0", R.layout.activity_contact_avatar);
      layoutIdsByTag.put("layout/activity_container_0", R.layout.activity_container);
      layoutIdsByTag.put("layout/activity_container_toolbar_0", R.layout.activity_container_toolbar);
      layoutIdsByTag.put("layout/activity_conversation_list_archive_0", R.layout.activity_conversation_list_archive);
      layoutIdsByTag.put("layout/activity_conversation_shared_media_0", R.layout.activity_conversation_shared_media);
      layoutIdsByTag.put("layout/activity_create_profile_0", R.layout.activity_create_profile);
      layoutIdsByTag.put("layout/activity_edit_blog_0", R.layout.activity_edit_blog);
      layoutIdsByTag.put("layout/activity_edit_user_profile_0", R.layout.activity_edit_user_profile);
      layoutIdsByTag.put("layout/activity_file_attachments_0", R.layout.activity_file_attachments);
      layoutIdsByTag.put("layout/activity_messenger_invoice_confirmation_0", R.layout.activity_messenger_invoice_confirmation);
      layoutIdsByTag.put("layout/activity_messenger_invoice_details_0", R.layout.activity_messenger_invoice_details);
      layoutIdsByTag.put("layout/activity_messenger_pay_invoice_0", R.layout.activity_messenger_pay_invoice);
      layoutIdsByTag.put("layout/activity_messenger_pay_invoice_confirmation_0", R.layout.activity_messenger_pay_invoice_confirmation);
      layoutIdsByTag.put("layout/activity_messenger_payment_modes_0", R.layout.activity_messenger_payment_modes);
      layoutIdsByTag.put("layout/activity_messenger_transaction_confirmation_0", R.layout.activity_messenger_transaction_confirmation);
      layoutIdsByTag.put("layout/activity_my_bookmarks_0", R.layout.activity_my_bookmarks);
      layoutIdsByTag.put("layout/activity_my_posts_0", R.layout.activity_my_posts);
      layoutIdsByTag.put("layout/activity_my_readers_0", R.layout.activity_my_readers);
      layoutIdsByTag.put("layout/activity_new_comment_0", R.layout.activity_new_comment);
      layoutIdsByTag.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      layoutIdsByTag.put("layout/activity_post_details_0", R.layout.activity_post_details);
      layoutIdsByTag.put("layout/activity_preferences_0", R.layout.activity_preferences);
      layoutIdsByTag.put("layout/activity_qr_code_scanner_0", R.layout.activity_qr_code_scanner);
      layoutIdsByTag.put("layout/activity_readers_0", R.layout.activity_readers);
      layoutIdsByTag.put("layout/activity_receive_transaction_0", R.layout.activity_receive_transaction);
      layoutIdsByTag.put("layout/activity_recipient_shared_wallets_0", R.layout.activity_recipient_shared_wallets);
      layoutIdsByTag.put("layout/activity_scribble_0", R.layout.activity_scribble);
      layoutIdsByTag.put("layout/activity_search_0", R.layout.activity_search);
      layoutIdsByTag.put("layout/activity_search_chat_0", R.layout.activity_search_chat);
      layoutIdsByTag.put("layout/activity_search_my_readings_0", R.layout.activity_search_my_readings);
      layoutIdsByTag.put("layout/activity_select_sticker_0", R.layout.activity_select_sticker);
      layoutIdsByTag.put("layout/activity_self_destroyed_messages_period_selector_0", R.layout.activity_self_destroyed_messages_period_selector);
      layoutIdsByTag.put("layout/activity_send_transaction_0", R.layout.activity_send_transaction);
      layoutIdsByTag.put("layout/activity_shared_media_0", R.layout.activity_shared_media);
      layoutIdsByTag.put("layout/activity_sounds_preferences_0", R.layout.activity_sounds_preferences);
      layoutIdsByTag.put("layout/activity_suggested_blogs_0", R.layout.activity_suggested_blogs);
      layoutIdsByTag.put("layout/activity_transaction_confirmation_0", R.layout.activity_transaction_confirmation);
      layoutIdsByTag.put("layout/activity_transaction_info_0", R.layout.activity_transaction_info);
      layoutIdsByTag.put("layout/activity_transaction_otp_code_0", R.layout.activity_transaction_otp_code);
      layoutIdsByTag.put("layout/activity_transactions_list_0", R.layout.activity_transactions_list);
      layoutIdsByTag.put("layout/activity_transactions_search_0", R.layout.activity_transactions_search);
      layoutIdsByTag.put("layout/activity_update_nickname_0", R.layout.activity_update_nickname);
      layoutIdsByTag.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      layoutIdsByTag.put("layout/activity_wallet_info_0", R.layout.activity_wallet_info);
      layoutIdsByTag.put("layout/activity_wallet_qr_scanner_0", R.layout.activity_wallet_qr_scanner);
      layoutIdsByTag.put("layout/activity_wallet_settings_0", R.layout.activity_wallet_settings);
      layoutIdsByTag.put("layout/activity_web_app_0", R.layout.activity_web_app);
      layoutIdsByTag.put("layout/activity_web_app_details_0", R.layout.activity_web_app_details);
      layoutIdsByTag.put("layout/activity_web_apps_0", R.layout.activity_web_apps);
      layoutIdsByTag.put("layout/conversation_shared_audio_item_0", R.layout.conversation_shared_audio_item);
      layoutIdsByTag.put("layout/conversation_shared_file_item_0", R.layout.conversation_shared_file_item);
      layoutIdsByTag.put("layout/conversation_shared_link_item_0", R.layout.conversation_shared_link_item);
      layoutIdsByTag.put("layout/conversation_shared_media_header_0", R.layout.conversation_shared_media_header);
      layoutIdsByTag.put("layout/conversation_shared_media_header_card_0", R.layout.conversation_shared_media_header_card);
      layoutIdsByTag.put("layout/conversation_shared_media_item_0", R.layout.conversation_shared_media_item);
      layoutIdsByTag.put("layout/custom_toast_0", R.layout.custom_toast);
      layoutIdsByTag.put("layout/fragemnt_search_common_0", R.layout.fragemnt_search_common);
      layoutIdsByTag.put("layout/fragment_approved_readers_0", R.layout.fragment_approved_readers);
      layoutIdsByTag.put("layout/fragment_audio_0", R.layout.fragment_audio);
      layoutIdsByTag.put("layout/fragment_blocked_readers_0", R.layout.fragment_blocked_readers);
      layoutIdsByTag.put("layout/fragment_blogs_subscriptions_0", R.layout.fragment_blogs_subscriptions);
      layoutIdsByTag.put("layout/fragment_call_history_0", R.layout.fragment_call_history);
      layoutIdsByTag.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      layoutIdsByTag.put("layout/fragment_change_password_old_0", R.layout.fragment_change_password_old);
      layoutIdsByTag.put("layout/fragment_conversation_attachment_type_selector_dialog_0", R.layout.fragment_conversation_attachment_type_selector_dialog);
      layoutIdsByTag.put("layout/fragment_conversation_menu_dialog_0", R.layout.fragment_conversation_menu_dialog);
      layoutIdsByTag.put("layout/fragment_conversation_message_options_dialog_0", R.layout.fragment_conversation_message_options_dialog);
      layoutIdsByTag.put("layout/fragment_conversation_options_dialog_0", R.layout.fragment_conversation_options_dialog);
      layoutIdsByTag.put("layout/fragment_conversation_shared_media_0", R.layout.fragment_conversation_shared_media);
      layoutIdsByTag.put("layout/fragment_conversation_types_0", R.layout.fragment_conversation_types);
      layoutIdsByTag.put("layout/fragment_edit_user_profile_0", R.layout.fragment_edit_user_profile);
      layoutIdsByTag.put("layout/fragment_gallery_attachments_0", R.layout.fragment_gallery_attachments);
      layoutIdsByTag.put("layout/fragment_invite_method_dialog_0", R.layout.fragment_invite_method_dialog);
      layoutIdsByTag.put("layout/fragment_links_0", R.layout.fragment_links);
      layoutIdsByTag.put("layout/fragment_messenger_invoice_0", R.layout.fragment_messenger_invoice);
      layoutIdsByTag.put("layout/fragment_messenger_transaction_0", R.layout.fragment_messenger_transaction);
      layoutIdsByTag.put("layout/fragment_mute_notifications_period_selector_dialog_0", R.layout.fragment_mute_notifications_period_selector_dialog);
      layoutIdsByTag.put("layout/fragment_new_comment_0", R.layout.fragment_new_comment);
      layoutIdsByTag.put("layout/fragment_new_post_0", R.layout.fragment_new_post);
      layoutIdsByTag.put("layout/fragment_new_wallet_0", R.layout.fragment_new_wallet);
      layoutIdsByTag.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
      layoutIdsByTag.put("layout/fragment_notifications_list_0", R.layout.fragment_notifications_list);
      layoutIdsByTag.put("layout/fragment_onboarding_page_0", R.layout.fragment_onboarding_page);
      layoutIdsByTag.put("layout/fragment_photo_0", R.layout.fragment_photo);
      layoutIdsByTag.put("layout/fragment_posts_0", R.layout.fragment_posts);
      layoutIdsByTag.put("layout/fragment_readers_0", R.layout.fragment_readers);
      layoutIdsByTag.put("layout/fragment_requests_readers_0", R.layout.fragment_requests_readers);
      layoutIdsByTag.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      layoutIdsByTag.put("layout/fragment_reset_password_email_0", R.layout.fragment_reset_password_email);
      layoutIdsByTag.put("layout/fragment_select_location_dialog_0", R.layout.fragment_select_location_dialog);
      layoutIdsByTag.put("layout/fragment_setup_2fa_0", R.layout.fragment_setup_2fa);
      layoutIdsByTag.put("layout/fragment_transactions_list_0", R.layout.fragment_transactions_list);
      layoutIdsByTag.put("layout/fragment_user_menu_0", R.layout.fragment_user_menu);
      layoutIdsByTag.put("layout/fragment_user_qr_code_0", R.layout.fragment_user_qr_code);
      layoutIdsByTag.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutIdsByTag.put("layout/fragment_wallets_2fa_copy_code_0", R.layout.fragment_wallets_2fa_copy_code);
      layoutIdsByTag.put("layout/fragment_wallets_2fa_enable_0", R.layout.fragment_wallets_2fa_enable);
      layoutIdsByTag.put("layout/fragment_wallets_2fa_enter_code_0", R.layout.fragment_wallets_2fa_enter_code);
      layoutIdsByTag.put("layout/fragment_wallets_done_0", R.layout.fragment_wallets_done);
      layoutIdsByTag.put("layout/fragment_wallets_list_0", R.layout.fragment_wallets_list);
      layoutIdsByTag.put("layout/fragment_wallets_list_search_0", R.layout.fragment_wallets_list_search);
      layoutIdsByTag.put("layout/fragment_wallets_sign_in_0", R.layout.fragment_wallets_sign_in);
      layoutIdsByTag.put("layout/fragment_wallets_sign_up_1_0", R.layout.fragment_wallets_sign_up_1);
      layoutIdsByTag.put("layout/fragment_wallets_sign_up_2_0", R.layout.fragment_wallets_sign_up_2);
      layoutIdsByTag.put("layout/fragment_wallets_startup_0", R.layout.fragment_wallets_startup);
      layoutIdsByTag.put("layout/item_audio_attachments_0", R.layout.item_audio_attachments);
      layoutIdsByTag.put("layout/item_call_history_0", R.layout.item_call_history);
      layoutIdsByTag.put("layout/item_conversation_editor_draft_thumbnail_0", R.layout.item_conversation_editor_draft_thumbnail);
      layoutIdsByTag.put("layout/item_file_attachments_directory_0", R.layout.item_file_attachments_directory);
      layoutIdsByTag.put("layout/item_file_attachments_file_0", R.layout.item_file_attachments_file);
      layoutIdsByTag.put("layout/item_gallery_attachments_0", R.layout.item_gallery_attachments);
      layoutIdsByTag.put("layout/item_recipient_shared_wallet_0", R.layout.item_recipient_shared_wallet);
      layoutIdsByTag.put("layout/item_suggested_blog_0", R.layout.item_suggested_blog);
      layoutIdsByTag.put("layout/item_web_app_0", R.layout.item_web_app);
      layoutIdsByTag.put("layout/item_web_app_simple_0", R.layout.item_web_app_simple);
      layoutIdsByTag.put("layout/my_blog_bottom_menu_0", R.layout.my_blog_bottom_menu);
      layoutIdsByTag.put("layout/partial_activity_transaction_info_header_0", R.layout.partial_activity_transaction_info_header);
      layoutIdsByTag.put("layout/partial_activity_transaction_info_wallet_info_0", R.layout.partial_activity_transaction_info_wallet_info);
      layoutIdsByTag.put("layout/readers_bottom_menu_0", R.layout.readers_bottom_menu);
      layoutIdsByTag.put("layout/tile_blog_0", R.layout.tile_blog);
      layoutIdsByTag.put("layout/tile_transaction_wallet_0", R.layout.tile_transaction_wallet);
      layoutIdsByTag.put("layout/tile_wallet_info_0", R.layout.tile_wallet_info);
      layoutIdsByTag.put("layout/view_active_group_video_call_0", R.layout.view_active_group_video_call);
      layoutIdsByTag.put("layout/view_blocked_contact_0", R.layout.view_blocked_contact);
      layoutIdsByTag.put("layout/view_bottom_navigation_badge_0", R.layout.view_bottom_navigation_badge);
      layoutIdsByTag.put("layout/view_call_history_title_0", R.layout.view_call_history_title);
      layoutIdsByTag.put("layout/view_cancelable_circular_progress_0", R.layout.view_cancelable_circular_progress);
      layoutIdsByTag.put("layout/view_conversation_attachments_panel_0", R.layout.view_conversation_attachments_panel);
      layoutIdsByTag.put("layout/view_conversation_contextual_search_controls_0", R.layout.view_conversation_contextual_search_controls);
      layoutIdsByTag.put("layout/view_conversation_editor_draft_0", R.layout.view_conversation_editor_draft);
      layoutIdsByTag.put("layout/view_conversation_input_panel_0", R.layout.view_conversation_input_panel);
      layoutIdsByTag.put("layout/view_conversation_list_item_0", R.layout.view_conversation_list_item);
      layoutIdsByTag.put("layout/view_conversation_payment_0", R.layout.view_conversation_payment);
      layoutIdsByTag.put("layout/view_conversation_shared_link_0", R.layout.view_conversation_shared_link);
      layoutIdsByTag.put("layout/view_conversation_title_0", R.layout.view_conversation_title);
      layoutIdsByTag.put("layout/view_directories_navigator_item_0", R.layout.view_directories_navigator_item);
      layoutIdsByTag.put("layout/view_disappear_messages_reminder_0", R.layout.view_disappear_messages_reminder);
      layoutIdsByTag.put("layout/view_nickname_suggestions_item_0", R.layout.view_nickname_suggestions_item);
      layoutIdsByTag.put("layout/view_no_internet_connection_0", R.layout.view_no_internet_connection);
      layoutIdsByTag.put("layout/view_no_wallets_0", R.layout.view_no_wallets);
      layoutIdsByTag.put("layout/view_otp_code_input_0", R.layout.view_otp_code_input);
      layoutIdsByTag.put("layout/view_payment_validation_error_0", R.layout.view_payment_validation_error);
      layoutIdsByTag.put("layout/view_post_image_0", R.layout.view_post_image);
      layoutIdsByTag.put("layout/view_self_destroyed_messages_periods_item_0", R.layout.view_self_destroyed_messages_periods_item);
      layoutIdsByTag.put("layout/view_shared_letknow_contact_0", R.layout.view_shared_letknow_contact);
      layoutIdsByTag.put("layout/view_switch_description_0", R.layout.view_switch_description);
      layoutIdsByTag.put("layout/view_transaction_amount_0", R.layout.view_transaction_amount);
      layoutIdsByTag.put("layout/view_transaction_details_0", R.layout.view_transaction_details);
      layoutIdsByTag.put("layout/view_user_profile_header_0", R.layout.view_user_profile_header);
      layoutIdsByTag.put("layout/view_user_profile_option_0", R.layout.view_user_profile_option);
      layoutIdsByTag.put("layout/view_user_profile_option_onclick_0", R.layout.view_user_profile_option_onclick);
      // The last of the 156 entries. A new layout needs a line here, an entry in layoutIds and a
      // case in the group method for its block, all naming the same layout.
      layoutIdsByTag.put("layout/view_wallet_0", R.layout.view_wallet);
    }
  }
}
