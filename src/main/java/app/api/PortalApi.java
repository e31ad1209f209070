package app.api;

import java.util.Map;

import uf.b_2;
import wf.a_2;
import wf.f_2;
import wf.i_2;
import wf.n_2;

/**
 * Backend endpoints of the citizen portal. Methods taking a token header
 * expect it in the "Authorization" header.
 */
public interface PortalApi {

    /**
     * Every endpoint returns the same b_2<pe.n_2> type, so the signature says nothing about a
     * reply's shape. Every body is a Map<String, String>, so numeric ids and flags must be put in
     * as text.
     */
    @n_2("lists/languages")
    b_2<pe.n_2> getLanguages();

    /**
     * Announcements keep history under "announcements/inbox/", while messages use
     * "citizenportal/v3/messages/inbox/". The two are separate paths, not aliases.
     */
    @n_2("announcements/inbox/save-history")
    b_2<pe.n_2> saveAnnouncementHistory(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * The three corruption popup calls differ in shape: "one" and "two" take a body, while "three"
     * takes none.
     */
    @n_2("lists/corruption-popup-two")
    b_2<pe.n_2> getCorruptionPopupTwo(@a_2 Map<String, String> jsonBody);

    @n_2("suggestions/lists/level-one")
    b_2<pe.n_2> getSuggestionLevelOne();

    @n_2("lists/level-smart-search")
    b_2<pe.n_2> getLevelSmartSearch();

    @n_2("mbalert/incident/put/report-found")
    b_2<pe.n_2> putReportFound(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/level-one-general")
    b_2<pe.n_2> getLevelOneGeneral();

    @n_2("suggestions/v3/suggestion/list")
    b_2<pe.n_2> listSuggestions(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * This has the same path and parameters as getDroppedComplaint below. Both methods hit one
     * endpoint, so a path change made to only one of them makes the two silently diverge.
     */
    @n_2("citizenportal/v3/complaint/dropped/details")
    b_2<pe.n_2> getDroppedComplaintDetails(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("mbalert/incident/get/district-listing-details")
    b_2<pe.n_2> getDistrictListingDetails(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("guidance/v3/faqs-by-department")
    b_2<pe.n_2> getFaqsByDepartment(@a_2 Map<String, String> jsonBody);

    @n_2("lists/categories")
    b_2<pe.n_2> getCategories(@a_2 Map<String, String> jsonBody);

    @n_2("mbalert/incident/put/provide-information")
    b_2<pe.n_2> putProvideInformation(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("mbalert/incident/get/district-wise-listing")
    b_2<pe.n_2> getDistrictWiseListing(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/tehsils")
    b_2<pe.n_2> getTehsils(@a_2 Map<String, String> jsonBody);

    /**
     * This shares its path with getDroppedComplaintDetails above. Keep the two paths identical, or
     * merge callers onto one method.
     */
    @n_2("citizenportal/v3/complaint/dropped/details")
    b_2<pe.n_2> getDroppedComplaint(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/dropped/drop-my-complaint")
    b_2<pe.n_2> dropMyComplaint(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("suggestions/v3/suggestion/list-closed")
    b_2<pe.n_2> listClosedSuggestions(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/update/profile")
    b_2<pe.n_2> updateProfile(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/feedback/check-already-registered-or-not")
    b_2<pe.n_2> checkFeedbackRegistered(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("mbalert/incident/get/report-found-comments")
    b_2<pe.n_2> getReportFoundComments(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/feedback/register")
    b_2<pe.n_2> registerFeedback(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * Unlike popups one and two, this takes no body.
     */
    @n_2("lists/corruption-popup-three")
    b_2<pe.n_2> getCorruptionPopupThree();

    /**
     * Logout still sends the token header. Clear the stored token only after this call has been
     * made with it.
     */
    @n_2("citizenportal/v3/citizen/logout")
    b_2<pe.n_2> logout(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * This takes no token. Its path is the prefix of "bypassport-save".
     */
    @n_2("citizenportal/v3/citizen/reset-password/bypassport")
    b_2<pe.n_2> resetPasswordByPassport(@a_2 Map<String, String> jsonBody);

    @n_2("lists/districts")
    b_2<pe.n_2> getDistricts(@a_2 Map<String, String> jsonBody);

    @n_2("lists/level-one")
    b_2<pe.n_2> getLevelOne();

    @n_2("lists/level-two-general")
    b_2<pe.n_2> getLevelTwoGeneral(@a_2 Map<String, String> jsonBody);

    /**
     * This has the same path and parameters as trackDroppedComplaintAuthorized. The token is sent
     * in both, despite the difference in names.
     */
    @n_2("citizenportal/v3/complaint/dropped/track")
    b_2<pe.n_2> trackDroppedComplaint(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/departments-list-districtwise")
    b_2<pe.n_2> getDepartmentsDistrictwise(@a_2 Map<String, String> jsonBody);

    /**
     * Unlike the rest of the interface, this uses f_2 rather than n_2 and takes no body. Switching
     * it to n_2 changes how the request is described, not just its name.
     */
    @f_2("citizens/pages/terms-and-conditions")
    b_2<pe.n_2> getTermsAndConditions();

    @n_2("crt/check-volunteer")
    b_2<pe.n_2> checkVolunteer(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/qualifications")
    b_2<pe.n_2> getQualifications();

    @n_2("lists/citizen-identity-popup")
    b_2<pe.n_2> getCitizenIdentityPopup();

    /**
     * This takes no token. Its path is the prefix of "bycnic-save" below, and the two share one
     * body type, so field names must agree with what both endpoints expect.
     */
    @n_2("citizenportal/v3/citizen/reset-password/bycnic")
    b_2<pe.n_2> resetPasswordByCnic(@a_2 Map<String, String> jsonBody);

    /**
     * This availability check takes no token, so it can run during registration before login.
     */
    @n_2("citizenportal/v3/citizen/check-mobileno-availability")
    b_2<pe.n_2> checkMobileNoAvailability(@a_2 Map<String, String> jsonBody);

    @n_2("lists/custom_fields")
    b_2<pe.n_2> getCustomFields(@a_2 Map<String, String> jsonBody);

    @n_2("lists/religions")
    b_2<pe.n_2> getReligions();

    /**
     * This is the save step next to resetPasswordByPassport, also without a token.
     */
    @n_2("citizenportal/v3/citizen/reset-password/bypassport-save")
    b_2<pe.n_2> saveBypassPassportReset(@a_2 Map<String, String> jsonBody);

    @n_2("lists/dashboard-icon-popup")
    b_2<pe.n_2> getDashboardIconPopup(@a_2 Map<String, String> jsonBody);

    @n_2("lists/professions")
    b_2<pe.n_2> getProfessions();

    @n_2("suggestions/v3/suggestion/details")
    b_2<pe.n_2> getSuggestionDetails(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * The suggestion lists live under "suggestions/lists/", apart from the general "lists/"
     * endpoints. The level-one and smart-search pairs are not interchangeable across the two
     * roots.
     */
    @n_2("suggestions/lists/levels-smart-search")
    b_2<pe.n_2> getSuggestionLevelsSmartSearch();

    /**
     * This is identical in path and signature to trackDroppedComplaint, so it sends the same
     * request. The "Authorized" suffix changes nothing in what goes over the wire.
     */
    @n_2("citizenportal/v3/complaint/dropped/track")
    b_2<pe.n_2> trackDroppedComplaintAuthorized(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("guidance/v3/allow-department-list")
    b_2<pe.n_2> getAllowedDepartments(@a_2 Map<String, String> jsonBody);

    @n_2("citizenportal/v3/complaint/feedback/negative")
    b_2<pe.n_2> submitNegativeFeedback(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/update/username")
    b_2<pe.n_2> updateUsername(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * This is the message counterpart of saveAnnouncementHistory, on a different path root.
     */
    @n_2("citizenportal/v3/messages/inbox/save-history")
    b_2<pe.n_2> saveMessageHistory(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/list")
    b_2<pe.n_2> listComplaints(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("suggestions/lists/level-two")
    b_2<pe.n_2> getSuggestionLevelTwo(@a_2 Map<String, String> jsonBody);

    @n_2("citizenportal/v3/complaint/track")
    b_2<pe.n_2> trackComplaint(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("suggestions/v3/suggestion/register")
    b_2<pe.n_2> registerSuggestion(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/citizen-app-dashboard")
    b_2<pe.n_2> getCitizenDashboard(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("crt/track-volunteer-status")
    b_2<pe.n_2> trackVolunteerStatus(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/register")
    b_2<pe.n_2> registerComplaint(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/verification/generate-code")
    b_2<pe.n_2> generateVerificationCode(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/contactus/reason-list")
    b_2<pe.n_2> getContactReasons();

    @n_2("mbalert/incident/get/provide-info-comments")
    b_2<pe.n_2> getProvideInfoComments(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/messages/inbox/show")
    b_2<pe.n_2> showMessage(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/messages/inbox/list")
    b_2<pe.n_2> listMessages(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/tutorials")
    b_2<pe.n_2> getTutorials();

    @n_2("citizenportal/v3/complaint/withdraw/popup/text")
    b_2<pe.n_2> getWithdrawPopupText(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/list-closed")
    b_2<pe.n_2> listClosedComplaints(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("suggestions/v3/suggestion/track")
    b_2<pe.n_2> trackSuggestion(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/feedback/positive")
    b_2<pe.n_2> submitPositiveFeedback(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/level-two")
    b_2<pe.n_2> getLevelTwo(@a_2 Map<String, String> jsonBody);

    @n_2("announcements/inbox/list")
    b_2<pe.n_2> listAnnouncements(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/countries")
    b_2<pe.n_2> getCountries();

    @n_2("mbalert/incident/get/my-listing")
    b_2<pe.n_2> getMyListing(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("crt/save-volunteer-selection-checklist")
    b_2<pe.n_2> saveVolunteerSelectionChecklist(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/corruption-popup-one")
    b_2<pe.n_2> getCorruptionPopupOne(@a_2 Map<String, String> jsonBody);

    /**
     * This is annotated with f_2 like getTermsAndConditions, and takes neither body nor token.
     */
    @f_2("citizens/pages/team-credits")
    b_2<pe.n_2> getTeamCredits();

    @n_2("citizenportal/v3/complaint/dropped/drop-review-complaint")
    b_2<pe.n_2> dropReviewComplaint(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/blood-groups")
    b_2<pe.n_2> getBloodGroups();

    @n_2("mbalert/lists/emergency-numbers")
    b_2<pe.n_2> getEmergencyNumbers();

    @n_2("guidance/v3/add-query")
    b_2<pe.n_2> addQuery(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/verification/verify-email")
    b_2<pe.n_2> verifyEmail(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * There is no token parameter, so this can be called before any session exists. The reply is
     * where a caller would look for the value later passed as the "Authorization" header.
     */
    @n_2("citizenportal/v3/citizen/login")
    b_2<pe.n_2> login(@a_2 Map<String, String> jsonBody);

    /**
     * This is the save step next to resetPasswordByCnic. It also runs without a token.
     */
    @n_2("citizenportal/v3/citizen/reset-password/bycnic-save")
    b_2<pe.n_2> saveCnicPasswordReset(@a_2 Map<String, String> jsonBody);

    @n_2("citizenportal/v3/complaint/get/target-officer")
    b_2<pe.n_2> getTargetOfficer(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/dropped/list")
    b_2<pe.n_2> listDroppedComplaints(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("announcements/inbox/show")
    b_2<pe.n_2> showAnnouncement(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/provinces")
    b_2<pe.n_2> getProvinces(@a_2 Map<String, String> jsonBody);

    /**
     * This is the only citizen update under "v2/citizens/"; the other profile, username and
     * password updates sit under "citizenportal/v3/citizen/". A change to the v3 prefix must leave
     * this path alone unless it moves too.
     */
    @n_2("v2/citizens/update/email")
    b_2<pe.n_2> updateEmail(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/verification/verify-mobile")
    b_2<pe.n_2> verifyMobile(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("crt/save-volunteer")
    b_2<pe.n_2> saveVolunteer(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("mbalert/incident/get/activities-history")
    b_2<pe.n_2> getActivitiesHistory(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("mbalert/incident/create")
    b_2<pe.n_2> createIncident(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("lists/mobile-operators")
    b_2<pe.n_2> getMobileOperators();

    @n_2("citizenportal/v3/complaint/review/popup/text")
    b_2<pe.n_2> getReviewPopupText(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/details")
    b_2<pe.n_2> getComplaintDetails(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/contactus/save")
    b_2<pe.n_2> saveContactUs(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * This takes no token, matching checkMobileNoAvailability.
     */
    @n_2("citizenportal/v3/citizen/check-username-email-availability")
    b_2<pe.n_2> checkUsernameEmailAvailability(@a_2 Map<String, String> jsonBody);

    @n_2("suggestions/lists/categories")
    b_2<pe.n_2> getSuggestionCategories(@a_2 Map<String, String> jsonBody);

    @n_2("citizenportal/v3/complaint/citizen-comment")
    b_2<pe.n_2> addCitizenComment(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    /**
     * Registration takes no token, like login and the availability checks.
     */
    @n_2("citizenportal/v3/citizen/register")
    b_2<pe.n_2> registerCitizen(@a_2 Map<String, String> jsonBody);

    @n_2("crt/save-volunteer-acceptance")
    b_2<pe.n_2> saveVolunteerAcceptance(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/citizen/update/password")
    b_2<pe.n_2> updatePassword(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("citizenportal/v3/complaint/get/target-officer-list")
    b_2<pe.n_2> getTargetOfficerList(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);

    @n_2("mbalert/incident/get/my-listing-details")
    b_2<pe.n_2> getMyListingDetails(@a_2 Map<String, String> jsonBody, @i_2("Authorization") String tokenHeader);
}
