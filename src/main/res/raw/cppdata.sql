-- The app database, built once by CppDatabaseHelper.onCreate
CREATE TABLE notes (SubTopic TEXT PRIMARY KEY, Notes TEXT);
CREATE TABLE programs (_id INTEGER PRIMARY KEY, SubTopic TEXT, Question TEXT, Program TEXT);
CREATE TABLE objquestions (_id INTEGER PRIMARY KEY, Topic TEXT, SubTopicNum INTEGER, Question TEXT, QuestionCode TEXT, Answer1 TEXT, Answer2 TEXT, Answer3 TEXT, Answer4 TEXT, CorrectAnswerNum INTEGER, Explanation TEXT);

INSERT INTO notes VALUES ('Introduction', 'C++ is a compiled, general purpose language built on C. It adds classes, templates, exceptions and a standard library. A program starts running in the function main.'),
('Input Output', 'C++ reads and writes through streams. cout with the << operator writes to the screen, and cin with the >> operator reads from the keyboard. Both live in the header iostream and the namespace std.'),
('Basics', 'Every variable has a type, such as int, double, char or bool, and must be declared before use. Statements end with a semicolon and blocks are enclosed in braces. Comments start with // or are enclosed in /* and */.'),
('Control Structures', 'if and else choose between statements on a condition. switch jumps to the case that matches an integral value, and break leaves it. The conditional operator ?: picks one of two values.'),
('Loops', 'A loop repeats statements while a condition holds. for suits a known count, while tests before each pass, and do while tests after it, so its body runs at least once. break leaves a loop and continue skips to the next pass.'),
('Arrays, Pointers and Reference', 'An array holds a fixed number of elements of one type, indexed from 0. A pointer holds an address, and * reads the value it points to. A reference is another name for an existing variable and cannot be reseated.'),
('Functions', 'A function has a return type, a name and a parameter list. Arguments are passed by value unless the parameter is a reference or a pointer. A function must be declared before it is called.'),
('Functions-II', 'Functions can be overloaded when their parameter lists differ. Default arguments fill in trailing parameters that a call leaves out. An inline function asks the compiler to expand its body at the call.'),
('Dynamic Memory', 'new allocates an object on the heap and returns a pointer to it; delete frees it. Arrays are allocated with new[] and freed with delete[]. Memory that is never freed is a leak.'),
('Class-I', 'A class groups data members and member functions into one type. Members are private by default; public members form its interface. An object is an instance of a class.'),
('Class-II', 'Member functions can be defined outside the class with the scope operator ::. The this pointer points to the object a member function is called on. A struct is a class whose members are public by default.'),
('Constructor', 'A constructor has the name of its class and no return type. It runs when an object is created and sets up its members, best through an initializer list. A class can have several constructors with different parameters.'),
('Destructor', 'A destructor is named ~ followed by the class name and takes no arguments. It runs when an object goes out of scope or is deleted. It frees the resources the object holds.'),
('Copy Constructor', 'A copy constructor makes a new object from an existing one of the same class; its parameter is a const reference. It runs when an object is passed or returned by value. A class that owns memory needs its own to copy deeply.'),
('Constant', 'const marks a value that may not change after initialization. A const member function promises not to modify the object and is the only kind a const object can call. Pointers can be const, point to const, or both.'),
('Static', 'A static data member is shared by all objects of a class and is defined once outside it. A static member function has no this pointer and can be called through the class name. A static local variable keeps its value between calls.'),
('Friend', 'A friend function is not a member of a class but may access its private and protected members. The class declares it with the keyword friend. A whole class can also be made a friend; friendship is neither inherited nor mutual.'),
('Operator Overloading-I', 'Operator overloading gives an operator a meaning for a class type, through a function named operator followed by the symbol. It can be a member or a non-member function. The operators :: . .* and ?: cannot be overloaded.'),
('Operator Overloading-II', 'The stream operators << and >> are overloaded as non-member functions, often friends, that return the stream. Prefix ++ takes no argument while postfix ++ takes a dummy int. The assignment operator should return a reference to *this.'),
('Inheritance', 'A derived class inherits the members of its base class and can add its own. Public inheritance keeps the access of public and protected members. Base constructors run before derived ones, and destructors run in the reverse order.'),
('Multiple Inheritance', 'A class can derive from more than one base class. If two bases share a common base, the derived object holds it twice unless virtual inheritance is used. Ambiguous names are resolved with the scope operator.'),
('Composition', 'Composition builds a class from objects of other classes held as members: a has-a relation instead of is-a. Member objects are constructed before the body of the enclosing constructor runs. It is often preferred to inheritance.'),
('Polymorphism', 'A virtual function is chosen at run time by the type of the object, not of the pointer or reference. A derived class overrides it with the same signature. A base class with virtual functions needs a virtual destructor.'),
('Abstract Class', 'A pure virtual function is declared with = 0. A class with at least one is abstract and cannot be instantiated. Derived classes must override every pure virtual function to become concrete.'),
('Exception Handling', 'throw raises an exception, try marks the code to watch, and catch handles exceptions of a matching type. An uncaught exception ends the program. Objects are destroyed as the stack unwinds.'),
('Templates', 'A template writes a function or class once for any type. The compiler generates a version for each type used. Function template arguments are usually deduced from the call.'),
('File Handling', 'ifstream reads from a file and ofstream writes to one; both are in the header fstream. A stream opens a file by name and closes it in its destructor. Check that the stream opened before using it.'),
('RTTI', 'Run time type information tells the type of an object while the program runs. typeid gives its type_info and dynamic_cast converts a pointer safely within a class hierarchy, giving nullptr when it fails. Both need a polymorphic class.');

INSERT INTO programs (SubTopic, Question, Program) VALUES ('Loops', 'Print the numbers 1 to 10 with a for loop.', '#include <iostream>
using namespace std;

int main() {
    for (int i = 1; i <= 10; i++)
        cout << i << " ";
    cout << endl;
    return 0;
}'),
('Loops', 'Sum the digits of a number with a while loop.', '#include <iostream>
using namespace std;

int main() {
    int n, sum = 0;
    cin >> n;
    while (n > 0) {
        sum += n % 10;
        n /= 10;
    }
    cout << "Sum of digits: " << sum << endl;
    return 0;
}'),
('Functions', 'Write a function that returns the factorial of a number.', '#include <iostream>
using namespace std;

long factorial(int n) {
    return n <= 1 ? 1 : n * factorial(n - 1);
}

int main() {
    cout << factorial(5) << endl;
    return 0;
}'),
('Class-I', 'Write a class Rectangle that computes its area.', '#include <iostream>
using namespace std;

class Rectangle {
    int width, height;
public:
    void set(int w, int h) { width = w; height = h; }
    int area() { return width * height; }
};

int main() {
    Rectangle r;
    r.set(3, 4);
    cout << "Area: " << r.area() << endl;
    return 0;
}'),
('Friend', 'Use a friend function to add the private values of two objects.', '#include <iostream>
using namespace std;

class Box {
    int value;
public:
    Box(int v) : value(v) {}
    friend int add(const Box &a, const Box &b);
};

int add(const Box &a, const Box &b) {
    return a.value + b.value;
}

int main() {
    cout << add(Box(2), Box(5)) << endl;
    return 0;
}'),
('Templates', 'Write a function template that returns the larger of two values.', '#include <iostream>
using namespace std;

template <typename T>
T larger(T a, T b) {
    return a > b ? a : b;
}

int main() {
    cout << larger(3, 7) << " " << larger(2.5, 1.5) << endl;
    return 0;
}');

INSERT INTO objquestions (Topic, SubTopicNum, Question, QuestionCode, Answer1, Answer2, Answer3, Answer4, CorrectAnswerNum, Explanation) VALUES ('Basics', 1, 'Which function does every C++ program start in?', NULL, 'start', 'main', 'init', 'begin', 2, 'Execution begins in main.'),
('Basics', 1, 'C++ programs are compiled before they run.', NULL, 'True', 'False', NULL, NULL, 1, 'A compiler translates C++ into machine code.'),
('Basics', 1, 'What does this print?', 'cout << 7 / 2;', '3.5', '3', '4', '3.0', 2, 'Dividing two ints gives an int; the fraction is dropped.'),
('Basics', 5, 'How many times does this loop body run?', 'for (int i = 0; i < 5; i++) { }', '4', '5', '6', 'Forever', 2, 'i takes the values 0 to 4.'),
('Basics', 5, 'The body of a do while loop runs at least once.', NULL, 'True', 'False', '', '', 1, 'The condition is tested after the body.'),
('Classes', 3, 'What is the return type of a constructor?', NULL, 'void', 'int', 'The class type', 'It has none', 4, 'A constructor declares no return type.'),
('Classes', 3, 'A class can have more than one constructor.', NULL, 'True', 'False', NULL, NULL, 1, 'Constructors can be overloaded.'),
('Operator Overloading', 1, 'Which operator cannot be overloaded?', NULL, '+', '[]', '::', '==', 3, 'The scope operator :: cannot be overloaded.'),
('Operator Overloading', 1, 'How many parameters does this member operator take besides the object?', 'Point operator+(const Point &p) const;', '0', '1', '2', '3', 2, 'A binary member operator takes the right operand only.'),
('Inheritance', 1, 'Which constructor runs first when a derived object is created?', NULL, 'The base constructor', 'The derived constructor', NULL, NULL, 1, 'Base parts are built before derived ones.'),
('Inheritance', 1, 'Which members of Base can Derived not access?', 'class Derived : public Base { };', 'public', 'protected', 'private', 'none', 3, 'Private members are hidden from derived classes.'),
('Polymorphism', 1, 'Which keyword makes a call resolve at run time?', NULL, 'static', 'virtual', 'inline', 'const', 2, 'Virtual functions are bound at run time.'),
('Polymorphism', 1, 'A base class with virtual functions should have a virtual destructor.', NULL, 'True', 'False', NULL, NULL, 1, 'Otherwise deleting through a base pointer skips the derived destructor.'),
('Advanced', 1, 'Which block handles a thrown exception?', NULL, 'try', 'catch', 'throw', 'finally', 2, 'catch handles exceptions of a matching type.'),
('Advanced', 1, 'What does this print?', 'try { throw 5; } catch (int e) { cout << e; }', '5', 'Nothing', NULL, NULL, 1, 'The int 5 is caught by catch (int e).');
