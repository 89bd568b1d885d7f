package joe.candidacy2;

/** Only declared as a field type by the other modules. */
public class firebasemessaging {
}
