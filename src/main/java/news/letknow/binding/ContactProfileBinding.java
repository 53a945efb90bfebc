/*
 * Holds typed references to the views of a contact profile screen. A subclass constructor hands
 * each reference in once, and the class keeps it in a public final field for callers to use
 * directly. Nine of the fields are nested AmountDetailsBinding objects rather than plain views,
 * and the constructor links each of them to this binding as it stores them. The cards, header
 * view, blocked-contact view, add button, action row and toolbar are plain view references with no
 * linking step.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import news.letknow.view.BlockedContactView;
import news.letknow.view.UserProfileHeaderView;

public abstract class ContactProfileBinding extends ViewDataBinding {


  /**
   * Each field typed AmountDetailsBinding is a whole nested binding object, so callers reach its
   * own views through it rather than through a single view reference here.
   */
  @NonNull
  public final AmountDetailsBinding blockedStub;

  @NonNull
  public final CardView blockedCard;

  @NonNull
  public final BlockedContactView blockedContactView;

  @NonNull
  public final AmountDetailsBinding contactStub;

  @NonNull
  public final FloatingActionButton addContactButton;

  @NonNull
  public final UserProfileHeaderView profileHeader;

  @NonNull
  public final AmountDetailsBinding profileStub;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final AmountDetailsBinding statusStub;

  @NonNull
  public final AmountDetailsBinding actionsStub;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final AmountDetailsBinding footerStub;

  @NonNull
  public final AmountDetailsBinding footerDetailStub;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final AmountDetailsBinding extraStub;

  @NonNull
  public final AmountDetailsBinding extraDetailStub;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters arrive in a fixed positional order that subclasses must match. Several share a
   * type, such as the three CardView and nine AmountDetailsBinding parameters, so two of them
   * passed in swapped order would still compile and bind the wrong view to a field.
   */
  protected ContactProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AmountDetailsBinding blockedStub, CardView blockedCard,
                                  BlockedContactView blockedContactView,
                                  AmountDetailsBinding contactStub,
                                  FloatingActionButton addContactButton,
                                  UserProfileHeaderView profileHeader,
                                  AmountDetailsBinding profileStub, CardView headerCard,
                                  AmountDetailsBinding statusStub,
                                  AmountDetailsBinding actionsStub, LinearLayout actionsContainer,
                                  AmountDetailsBinding footerStub,
                                  AmountDetailsBinding footerDetailStub, CardView footerCard,
                                  AmountDetailsBinding extraStub,
                                  AmountDetailsBinding extraDetailStub, Toolbar toolbar) {
    // The base constructor runs first and records the binding component, the root view and the
    // number of observed fields before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedStub = blockedStub;
    // Each nested binding is linked right after it is stored, so its rebind requests are routed
    // through this binding. Every AmountDetailsBinding field gets this call; the plain views do
    // not.
    setContainedBinding(this.blockedStub);
    this.blockedCard = blockedCard;
    this.blockedContactView = blockedContactView;
    this.contactStub = contactStub;
    setContainedBinding(this.contactStub);
    this.addContactButton = addContactButton;
    this.profileHeader = profileHeader;
    this.profileStub = profileStub;
    setContainedBinding(this.profileStub);
    this.headerCard = headerCard;
    this.statusStub = statusStub;
    setContainedBinding(this.statusStub);
    this.actionsStub = actionsStub;
    setContainedBinding(this.actionsStub);
    this.actionsContainer = actionsContainer;
    this.footerStub = footerStub;
    setContainedBinding(this.footerStub);
    this.footerDetailStub = footerDetailStub;
    setContainedBinding(this.footerDetailStub);
    this.footerCard = footerCard;
    this.extraStub = extraStub;
    setContainedBinding(this.extraStub);
    this.extraDetailStub = extraDetailStub;
    setContainedBinding(this.extraDetailStub);
    this.toolbar = toolbar;
  }
}
