package sports

import faq.FaqViewModel

/**
 * State of the sport partners FAQ screen: the questions and answers the member backend returns
 * for GET "/sports/partners/faq" ({"questions": [{question, answer}]}).
 */
class SportFaqViewModel : FaqViewModel("/sports/partners/faq")
